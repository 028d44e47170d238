/*
 * A single-method hook that takes a MessageBuffer and returns a MessageBuffer for the caller to
 * use instead.
 */
package unnamed;

public interface Interceptor {
    MessageBuffer intercept(MessageBuffer buffersMessage);
}
