/*
 * Wraps a DismissListener owner and reports itself enabled when the owner's w().H1() is true.
 * ACTION is the ActionInvoker singleton, which dismisses the owner of an enabled action.
 */
package unnamed;

public final class ControllerAction implements ValidScope {
    public static final Companion Companion = new Companion(null);
    public final DismissListener owner;
    public static final int MAX_ITEMS = 8;
    
    public static final Converter<ControllerAction, Unit> ACTION = ActionInvoker.INSTANCE;
    
    public ControllerAction(DismissListener owner) {
        super();
        this.owner = owner;
    }
    
    public static final Converter accessAction() {
        return ACTION;
    }
    
    @Override
    public boolean isEnabled() {
        return this.owner.w().H1();
    }
    
    public final DismissListener getOwner() {
        return this.owner;
    }
    
    /**
     * Gives access to the same ACTION converter through accessAction; both constructors create an
     * empty holder.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }
        
        public final Converter<ControllerAction, Unit> getAction() {
            return ControllerAction.accessAction();
        }
        
        public Companion() {
        }
    }
}
