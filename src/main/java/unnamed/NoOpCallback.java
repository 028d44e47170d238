/*
 * Singleton callback whose accept does nothing. invoke casts its argument to CallbackInput, so any
 * other type throws ClassCastException, and then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class NoOpCallback extends LambdaBase implements ThrowableHandler {

    public static final NoOpCallback INSTANCE;

    public final void accept(CallbackInput input) {
    }

    @Override
    public Object invoke(Object o) {
        accept((CallbackInput) o);
        return UnitResult.INSTANCE;
    }

	public void a() {
	}

	public void cancel() {
	}

    public NoOpCallback() {
        super(1);
    }

    static {
        NoOpCallback instance = new NoOpCallback();
        INSTANCE = instance;
    }
}
