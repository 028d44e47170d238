/*
 * Passes errors straight to the downstream fr7. Each value is wrapped together with the downstream
 * in a new fe7, which is handed to downstream.h.
 */
package unnamed;

public final class ForwardingObserver<T> extends le7<T>
{
	public final fr7<? super T> downstream;

	public ForwardingObserver(fr7<? super T> downstream) {
		this.downstream = downstream;
	}

	@Override
	public void b(Throwable e) {
		this.downstream.onError(e);
	}

	@Override
	public void c(T value) {
		this.downstream.h(new fe7<>(this.downstream, value));
	}
}
