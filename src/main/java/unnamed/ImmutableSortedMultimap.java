/*
 * Builds an immutable multimap from key-to-collection entries. fromEntries copies each collection
 * with copyValues, using cf3 when a value comparator exists and ze3 otherwise, drops keys whose
 * copy is empty, and sums the remaining sizes into the total. The Builder can sort entries by a
 * key comparator before handing them to fromEntries.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

/**
 * Immutable multimap whose values per key are held in immutable sets, optionally ordered by a
 * value comparator.
 */
public class ImmutableSortedMultimap<K, V> extends ve3<K, V> implements rp4
{
	/**
	 * Built by createValueSet from the same comparator as the per-key copies, so it is a cf3
	 * exactly when values are ordered.
	 */
	public final transient ze3<V> valueSet;

	public ImmutableSortedMultimap(te3<K, ze3<V>> map, int size, Comparator<? super V> comparator)
	{
		super(map, size);
		this.valueSet = createValueSet(comparator);
	}

	/**
	 * Returns the shared empty instance.
	 */
	public static <K, V> ImmutableSortedMultimap<K, V> emptyInstance() {
		return (ImmutableSortedMultimap<K, V>)ez1.B;
	}

	public static <K, V> ImmutableSortedMultimap<K, V> fromEntries(Collection<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> entries, Comparator<? super V> valueComparator) {
		// Empty input returns the shared instance and creates no builder.
		if (entries.isEmpty()) {
			return emptyInstance();
		} else {
			te3.a sortedKeyBuilder = new te3.a(entries.size());
			int size = 0;

			for (Map.Entry entry : entries) {
				Object key = entry.getKey();
				ze3 values = copyValues(valueComparator, (Collection)entry.getValue());
				// Keys whose copied values are empty are left out and add nothing to size.
				// Example: a->[1,2] and b->[] give one key and a size of 2.
				if (!values.isEmpty()) {
					sortedKeyBuilder.f(key, values);
					size += values.size();
				}
			}

			// If every entry was dropped, this returns a new instance with no keys instead of the
			// shared empty one.
			return new ImmutableSortedMultimap<>(sortedKeyBuilder.c(), size, valueComparator);
		}
	}

	public static <V> ze3<V> createValueSet(Comparator<? super V> valueComparator) {
		return valueComparator == null ? ze3.w() : cf3.I(valueComparator);
	}

	public static <V> ze3<V> copyValues(Comparator<? super V> valueComparator, Collection<? extends V> values) {
		return valueComparator == null ? ze3.r(values) : cf3.F(valueComparator, values);
	}

	/** A builder for {@code ImmutableSortedMultimap} instances. */
	public static final class Builder<K, V> extends ve3.a<K, V>
	{
		public ImmutableSortedMultimap<K, V> build() {
			Collection entries = this.a.entrySet();
			Comparator<? super K> keyComparator = this.b;
			// With a key comparator, entries are reordered by key through y65 before being passed
			// on; otherwise the map's own entry order is kept.
			if (keyComparator != null) {
				entries = y65.a(keyComparator)
						.d()
						.b(entries);
			}

			return fromEntries(
					entries, this.c
			);
		}
	}
}
