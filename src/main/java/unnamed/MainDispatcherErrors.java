/*
 * Turns failures during main-dispatcher creation into thrown errors. createTaskSafely calls the
 * factory, and if that throws, it hands the cause to propagateOrMissingMain. That method rethrows
 * the cause, or throws the missing-module IllegalStateException when there is no cause.
 */
package unnamed;

import java.util.List;

public final class MainDispatcherErrors
{
	public static final pm4 propagateOrMissingMain(Throwable cause, String hint) {
		try {
			if (cause != null) {
				throw cause;
			}

			throwMissingMainDispatcher();
			throw new du3();
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave without a throws clause, and the
			// IllegalStateException from throwMissingMainDispatcher also passes through here
			// unchanged.
			throw rethrow(thrown);
		}
	}

	// Bits 0 and 1 of mask replace cause and hint with null
	public static pm4 propagateOrMissingMainWithDefaults(Throwable cause, String hint, int mask, Object unused) {
		// Example: with mask 1 the cause is dropped, so the missing-module exception is thrown
		// even when a cause was given.
		propagateOrMissingMain((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hint);
		return null;
	}

	public static final boolean isMissingDispatcher(yc4 dispatcher) {
		dispatcher.N0();
		return false;
	}

	public static final Void throwMissingMainDispatcher() {
		throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
	}

	public static final yc4 createTaskSafely(zc4 factory, List<? extends zc4> list) {
		try {
			return factory.b(list);
		} catch (Throwable cause) {
			propagateOrMissingMain(cause, factory.a());
			return null;
		}
	}

	// Throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
