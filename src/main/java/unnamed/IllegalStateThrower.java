package unnamed;

/**
 * A utility class to throw {@link IllegalStateException}.
 */
public final class IllegalStateThrower {
	/**
	 * The index is appended directly to the message, so the message should end with a separator.
	 */
	public static void throwIllegalState(String exceptionMsg, int index) {
		throw new IllegalStateException(exceptionMsg + index);
	}
}
