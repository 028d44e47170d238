/*
 * Handles a request tied to one o54.a key and passes 4 and a kv7 to bc9; each visitor callback
 * looks that key up in visitor.y().
 */
package unnamed;

public final class KeyedRequestHandler extends bc9
{
	public final o54.a key;

	public KeyedRequestHandler(o54.a key, kv7 completionSource) {
		super(4, completionSource);
		this.key = key;
	}

	@Override
	public final void d(f99 visitor, boolean flag) {
		return;
	}

	@Override
	public final boolean f(ua9 visitor) {
		if (((qb9)visitor.y()
				.get(this.key)) != null) {
			throw null;
		}

		return false;
	}

	@Override
	public final db2[] g(ua9 visitor) {
		if (((qb9)visitor.y()
				.get(this.key)) != null) {
			throw null;
		}

		return null;
	}

	@Override
	public final void h(ua9 visitor) {
		// Unlike f and g, h removes the key from visitor.y(), so the entry is gone after this
		// call.
		if (((qb9)visitor.y()
				.remove(this.key)) != null) {
			visitor.w();
			throw null;
		} else {
			b.e(Boolean.FALSE);
		}
	}
}
