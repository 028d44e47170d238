/*
 * Keeps only the newest integer in a one-slot replay buffer that drops older values, and seeds
 * that slot in the constructor.
 */
package unnamed;

// A replaying flow whose current value is an Int counter.
public final class CounterStateFlow extends ReplaySharedFlow<Integer> implements ValueFlow<Integer> {
	public CounterStateFlow(final int initialValue) {
		super(1, Integer.MAX_VALUE, BufferOptions.DROP_OLDEST);
		tryEmitValue(initialValue);
	}

	@Override
	public Integer getValue() {
		synchronized (this) {
			return ((Number) latestValue()).intValue();
		}
	}

	/**
	 * Reads and emits under one lock, so two addToValue calls cannot both build on the same old
	 * value. Returns whether the emit was accepted.
	 */
	public final boolean addToValue(final int increment) {
		synchronized (this) {
			return tryEmitValue(((Number) latestValue()).intValue() + increment);
		}
	}
}
