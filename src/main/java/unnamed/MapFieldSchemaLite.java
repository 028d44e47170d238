/*
 * Implements the zd4 map-field operations over xd4 maps, with ud4 metadata supplying per-entry
 * sizes and an entry builder. mergeMaps writes into the first map when its m() is true and into
 * the copy from t() otherwise; h reports the negation of m().
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapFieldSchemaLite implements zd4
{
	@Override
	public Object a(Object mapFieldLite1, Object mapFieldLite2) {
		return mergeMaps(mapFieldLite1, mapFieldLite2);
	}

	@Override
	public ud4.a<?, ?> b(Object metadata) {
		return ((ud4)metadata).c();
	}

	@Override
	public Map<?, ?> c(Object mapFieldLite) {
		return (xd4)mapFieldLite;
	}

	@Override
	public Object d(Object defaultInstance) {
		// Ignores the default instance and returns t() of the xd4.f() map.
		return xd4.f().t();
	}

	@Override
	public Map<?, ?> e(Object mapFieldLite) {
		return (xd4)mapFieldLite;
	}

	@Override
	public Object f(Object mapFieldLite) {
		((xd4)mapFieldLite).o();

		return mapFieldLite;
	}

	@Override
	public int g(int fieldNumber, Object mapFieldLite, Object metadata) {
		return computeMapSize(fieldNumber, mapFieldLite, metadata);
	}

	@Override
	public boolean h(Object o) {
		return !((xd4)o).m();
	}

	public static <K, V> int computeMapSize(int fieldNumber, Object mapFieldLite, Object metadata) {
		xd4 map = (xd4)mapFieldLite;
		ud4 entryMetadata = (ud4)metadata;
		if (map.isEmpty()) {
			// Empty maps short-circuit to 0; otherwise the result is the sum of ud4.a over every
			// entry, each call given the field number, key and value.
			return 0;
		} else {
			int size = 0;

			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				size += entryMetadata.a(fieldNumber, entry.getKey(), entry.getValue());
			}

			return size;
		}
	}

	public static <K, V> xd4<K, V> mergeMaps(Object mapFieldLite1, Object mapFieldLite2) {
		xd4 mine = (xd4)mapFieldLite1;
		xd4 other = (xd4)mapFieldLite2;
		// When the other map is empty, the first map is returned as is, even if m() is false, so
		// no copy is made.
		if (!other.isEmpty()) {
			if (!mine.m()) {
				mine = mine.t();
			}

			mine.q(other);
		}

		return mine;
	}
}
