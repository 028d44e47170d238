/*
 * Base on w31 that stores a fixed arity and returns it from getArity.
 */
package unnamed;

public abstract class ws7 extends w31 implements yr2<Object> {
	private final int arity;

	public ws7(int i, Continuation<Object> continuation) {
		super(continuation);
		this.arity = i;
	}

	@Override // unnamed.yr2
	public int getArity() {
		return this.arity;
	}

	@Override
	public String toString() {
		// When a completion is set, the superclass text is used; otherwise lg6.i(this) supplies
		// it.
		if (getCompletion() != null) {
			return super.toString();
		}
		String strI = lg6.i(this);
		return strI;
	}

	/**
	 * Arity-only form; it passes a null continuation.
	 */
	public ws7(int i) {
		this(i, null);
	}
}
