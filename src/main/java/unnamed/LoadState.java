/*
 * Models the state of a load as one of three State subclasses. SUCCESS and IN_PROGRESS are shared
 * constants that carry no data. Failure wraps the Throwable that caused it. Each subclass
 * overrides only toString, so equality between states is by identity.
 */
package unnamed;

public interface LoadState {
    /**
     * The constructors stay public, so a new Success() is a different object from SUCCESS and does
     * not compare equal to it.
     */
    State.Success SUCCESS = new State.Success();
    State.InProgress IN_PROGRESS = new State.InProgress();

    public abstract class State {

        public static final class Failure extends State {
            public final Throwable error;

            public Failure(Throwable error) {
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("FAILURE (");
                // A null message prints as "FAILURE (null)". A null error makes toString throw a
                // NullPointerException.
                builder.append(this.error.getMessage());
                builder.append(")");
                return builder.toString();
            }
        }
        public static final class InProgress extends State {
            public InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }
        public static final class Success extends State {
            public Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
