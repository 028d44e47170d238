/*
 * Abstract unchecked exception that carries a StateHolder alongside its message; getClass in the
 * constructor rejects a null holder with an exception.
 */
package unnamed;

public abstract class StateException extends RuntimeException {
    public final StateHolder state;
    public StateException(StateHolder state, String message) {
        super(message);
        state.getClass();
        this.state = state;
    }

    public final StateHolder getState() {
        return this.state;
    }
}
