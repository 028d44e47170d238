package unnamed;

import java.util.Objects;

/**
 *  Error whose value is a non-null String.
 */
public final class MessageError extends Error {
	/**
	 * The message is required to be non-null, so a null argument fails here rather than creating
	 * an error with no message.
	 */
	public MessageError(String message) {
		super(Objects.requireNonNull(message));
	}
}
