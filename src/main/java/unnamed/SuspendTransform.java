/*
 * Base for a suspendable step whose process turns a value into a result and is given a
 * continuation for that result.
 */
package unnamed;

public abstract class SuspendTransform<T, R> {
    public SuspendTransform(ConstructorMarker marker) {
        this();
    }

    public abstract Object process(final T value, final Resumable<? super R> continuation);

    public SuspendTransform() {
    }
}
