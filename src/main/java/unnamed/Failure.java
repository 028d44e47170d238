/*
 * Result variant that holds the Throwable behind a failure, passing null as the base value.
 */
package unnamed;

public final class Failure<T> extends Result<T> {
    public final Throwable exception;

    public Failure(final Throwable exception) {
        super(null);
        // getClass throws NullPointerException for a null exception, so a null is rejected before
        // the field is set.
        exception.getClass();
        this.exception = exception;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
