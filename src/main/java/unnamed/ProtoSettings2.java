/*
 * Message type on the pxa base holding zze and three int fields that default to 14, 11 and 60. The
 * static block registers the default instance with pxa.w, and p answers the base class's numbered
 * requests: a new instance, a builder, field info, the default instance, the parser and a byte
 * value.
 */
package unnamed;

public final class ProtoSettings2 extends pxa<ProtoSettings2, ProtoSettings2.Builder>
			implements d2b
{
	/**
	 * volatile makes the double-checked creation in p publish a fully built parser to other
	 * threads.
	 */
	private static volatile e3b<ProtoSettings2> PARSER;
	private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();
	private int zze;
	private int zzf = 14;
	private int zzg = 11;
	private int zzh = 60;

	static
	{
		pxa.w(
				ProtoSettings2.class,
				DEFAULT_INSTANCE
		);
	}

	public static final class Builder
				extends pxa.b<ProtoSettings2, Builder>
				implements d2b
	{
		public Builder() {
			super(ProtoSettings2.getDefaultInstance());
		}

		public Builder(sea unused) {
			this();
		}
	}

	public static ProtoSettings2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object p(
			int method,
			Object arg1,
			Object arg2
	) {
		// method is 1-based and is mapped through sea.a before the switch, so the case labels are
		// the mapped values, not method itself.
		switch (sea.a[method - 1]) {
			case 1:
				return new ProtoSettings2();
			case 2:
				return new Builder(null);
			case 3:
				Object[] objects = new Object[]{"", "", "", ""};
				return pxa.r(
						DEFAULT_INSTANCE,
						"",
						objects
				);
			case 4:
				return DEFAULT_INSTANCE;
			case 5:
				// Lazily created with double-checked locking
				e3b<ProtoSettings2> parser = PARSER;
				if (parser == null) {
					synchronized (ProtoSettings2.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new pxa.a<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			case 6:
				return (byte) 1;
			case 7:
				return null;
			default:
				// Unmatched values go to nd4.a, and if that call returns, the result is null.
				nd4.a();
				return null;
		}
	}
}
