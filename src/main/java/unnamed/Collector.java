/*
 * Consumer of emitted values; emit is a Kotlin suspend function that takes a continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Collector<T> {

    Object emit(T t, Continuation<? super Unit> continuation);

}
