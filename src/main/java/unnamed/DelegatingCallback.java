/*
 * Adapts ua0.b to an hu8 by forwarding each of the four callbacks, with the same db and version
 * arguments, to a matching method on the delegate.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingCallback extends ua0.b
{
	public final hu8 delegate;

	public DelegatingCallback(hu8 delegate, byte[] bytes) {
		super();
		// The bytes argument is ignored, and a null delegate is rejected here at construction
		// rather than on a later callback.
		Objects.requireNonNull(delegate);

		this.delegate = delegate;
	}

	@Override
	public final void a(ua0.a db, int oldVersion, int newVersion) {
		this.delegate.j(db, oldVersion, newVersion);
	}

	@Override
	public final void b(ua0.a db) {
		this.delegate.k(db);
	}

	@Override
	public final void c(ua0.a db, int oldVersion, int newVersion) {
		this.delegate.n(db, oldVersion, newVersion);
	}

	@Override
	public final void d(ua0.a db, int oldVersion, int newVersion) {
		this.delegate.q(db, oldVersion, newVersion);
	}
}
