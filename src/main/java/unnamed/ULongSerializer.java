/*
 * Serializes values as one long, using a descriptor built once under the kotlin.ULong name.
 * serialize writes the long taken from xc8.s(). deserialize reads a long, passes it through xc8.l
 * and wraps the result with xc8.g.
 */
package unnamed;

/**
 * Serializer for kotlin.ULong values.
 */
public final class ULongSerializer implements ps3
{
	public static final ULongSerializer INSTANCE = new ULongSerializer();

	public static final k57 descriptor = pg3.a(
			"kotlin.ULong",
			g40.B(j84.a)
	);

	public long decodeLong(se1 decoder) {
		return xc8.l(
				decoder.i(getDescriptor())
						.l()
		);
	}

	@Override
	public Object deserialize(se1 decoder) {
		return xc8.g(
				decodeLong(decoder)
		);
	}

	@Override
	public k57 getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(g02 encoder, Object value) {
		encodeLong(
				encoder, ((xc8) value).s()
		);
	}

	public void encodeLong(g02 encoder, long value) {
		encoder.j(getDescriptor())
				.p(value);
	}
}
