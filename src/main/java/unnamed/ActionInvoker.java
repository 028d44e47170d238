/*
 * A singleton one-argument function: given a ControllerAction, it dismisses the action's owner
 * only when the action reports itself enabled. The generic invoke returns Unit.
 */
package unnamed;

public final class ActionInvoker extends BaseLambda implements Converter {
    public static final ActionInvoker INSTANCE = new ActionInvoker();
    
    public ActionInvoker() {
        super(1);
    }
    
    public final void invoke(ControllerAction it) {
        if (it.isEnabled()) {
            it.getOwner().dismiss();
        }
        return;
    }
    
    @Override
    public Object invoke(Object o) {
        invoke((ControllerAction) o);
        return Unit.INSTANCE;
    }
}
