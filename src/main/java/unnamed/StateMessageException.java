package unnamed;

/**
 * An illegal-state exception that keeps its message in its own field and returns it from
 * getMessage.
 */
public final class StateMessageException extends IllegalStateException {

    public final String message;

    public StateMessageException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() { return this.message; }
}
