/*
 * Always throws a MessageException whose message is the prefix followed by obj.toString(); a null
 * obj raises NullPointerException instead.
 */
package unnamed;

public final class ExceptionThrower {

    public static void throwWithMessage(final String prefix, final Object obj)
    {
        final StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj.toString());
        final String message = sb.toString();
        throw new MessageException(message);
    }

}
