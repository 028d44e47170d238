package unnamed;

/**
 * Receives values one at a time through a continuation.
 */
public interface Collector<T> {

    Object emit(T t, Continuation<? super UnitResult> continuation);

}
