/*
 * Holds a fixed sink with mutable counters and a value, plus a helper that joins two strings with
 * two numbers.
 */
package unnamed;

public final class Accumulator {
	public final cz9 sink;
	public int count;
	public int flags;
	public long timestamp;
	public Object value;

	public Accumulator(cz9 sink) {
		this.sink = sink;
	}

	public static String joinParts(int l, int type, byte b, String src, String dst) {
		// Capacity counts the digits of type and l plus b, so b sets only preallocation; the
		// builder grows as needed and the output is the same.
		int capacity = String.valueOf(type).length() + b + String.valueOf(l).length();
		return new StringBuilder(capacity).append(src).append(type).append(dst).append(l).toString();
	}
}
