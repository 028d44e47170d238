package unnamed;

import java.util.List;

/**
 * Collects bindings from {@link TypeKey}s to providers and factories.
 */
public interface TypeBinder {
	/**
	 * Bind a {@link TypeKey} to {@link TypeFactory}.
	 *
	 * @param key  the key
	 * @param valueFactory the factory
	 * @param <Base> the factory type
	 */
	<Base> void bindFactory(TypeKey<Base> key, ThrowableHandler<? super Base, ? extends TypeFactory<? super Base>> valueFactory);

	/**
	 * Bind {@code key} to the result of a string factory.
	 *
	 * @param key         the key
	 * @param valueFactory string factory
	 * @param <Base>       the factory provided type
	 */
	<Base> void bindStringFactory(TypeKey<Base> key, ThrowableHandler<? super String, ? extends StringFactory<? extends Base>> valueFactory);

	<Base, Sub extends Base> void bindSubtype(TypeKey<Base> baseKey, TypeKey<Sub> subtypeKey, Provider<Sub> valueProvider);

	<T> void bindInstance(TypeKey<T> key, Provider<T> value);

	<T> void bindListFactory(TypeKey<T> key, ThrowableHandler<? super List<? extends Provider<?>>, ? extends Provider<?>> valueFactory);

	/**
	 * Utils for implementing the {@link TypeBinder}.
	 */
	final class TypeBinderHelper {
		@SuppressWarnings({"unchecked", "rawtypes"})
		public static <T> void bindConstant(TypeBinder binder, TypeKey<T> key, Provider<T> value) {
			// The list factory ignores its arguments and always yields the same provider.
			binder.bindListFactory(key, arguments -> constantProvider(value, (List) arguments));
		}

		@SuppressWarnings("rawtypes")
		public static Provider constantProvider(Provider value, List arguments) {
			// The arguments list is accepted only to match the factory shape and is not read.
			return value;
		}
	}
}
