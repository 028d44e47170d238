/*
 * Throws an IllegalStateException whose message joins the text and the four values.
 */
package unnamed;

public final class ErrorReporter {
    public static void fail(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }
}
