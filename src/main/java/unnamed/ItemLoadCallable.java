/*
 * When called, runs u0() and then g(request.y) on kpa.p(repository), in that order, and wraps the
 * result of g in a Result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ItemLoadCallable implements Callable {
	public final RequestConfig request;
	public final kpa repository;
	public ItemLoadCallable(kpa repository, RequestConfig request) {
		this.request = request;
		this.repository = repository;
	}

	@Override
	public final Object call() {
		kpa.p(repository).u0();
		return new Result(kpa.p(repository).g(request.y));
	}
}
