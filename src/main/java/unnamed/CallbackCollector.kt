package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector, вызывающий [callback] при каждом полученном значении. */
internal class CallbackCollector<T>(private val callback: () -> Unit) : FlowCollector<T> {
    /**
     * The value is ignored; every emission just triggers the callback.
     */
    override suspend fun emit(value: T) {
        callback()
    }
}
