package unnamed;

/**
 * Shared stateless instance. a and cancel both do nothing, so it fits where no callback work is
 * wanted.
 */
public final class NoOpCallback implements d04.b {
	public static final NoOpCallback INSTANCE = new NoOpCallback();

	@Override // unnamed.d04.b
	public void a() {
	}

	@Override // unnamed.d04.b
	public void cancel() {
	}
}
