package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * A comparator with fluent helper methods.
 *
 * <p>The natural ordering for a given type {@code T} can be obtained by calling {@code
 * SortOrder.natural()}. User-defined orderings can be created by implementing {@link Comparator}
 * and using {@link #fromComparator}.
 */
public abstract class SortOrder<T> implements Comparator<T> {
  /**
   * Returns a {@link SortOrder} equivalent to the given comparator. If the comparator is already a
   * {@code SortOrder} instance it will be returned unchanged, otherwise a new {@link
   * ComparatorSortOrder} that wraps the comparator will be returned.
   */
  public static <T> SortOrder<T> fromComparator(Comparator<T> comparator) {
    // An existing SortOrder is returned as is, so wrapping never nests.
    if (comparator instanceof SortOrder) {
      return (SortOrder<T>) comparator;
    } else {
      return new ComparatorSortOrder<>(comparator);
    }
  }

  /**
   * Returns a {@code SortOrder} that uses the natural ordering of values.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <C extends Comparable> SortOrder<C> natural() {
    // One shared instance serves every Comparable type; the double cast is sound because natural
    // ordering uses no type-specific state.
    return (SortOrder<C>) (SortOrder) NaturalOrdering.y;
  }

  /** Returns a copy of {@code iterable} sorted by this ordering. */
  public <E extends T> SortedCopy<E> sortedCopy(Iterable<E> iterable) {
    return SortedCopy.sortedCopyOf(this, iterable);
  }

  /**
   * Returns a new ordering on {@code F} which orders elements by comparing their keys as
   * determined by the {@code keyFunction}.
   */
  public <F> SortOrder<F> onResultOf(KeyFunction<F, ? extends T> keyFunction) {
    // The key function is applied to each element and the resulting keys are compared with this
    // ordering.
    return new ResultOfSortOrder<>(keyFunction, this);
  }

  /**
   * Returns an ordering on map entries that compares the entries' keys by this ordering.
   */
  public <T2 extends T> SortOrder<Map.Entry<T2, ?>> onKeys() {
    // Compares entries by key only, so entries with equal keys and different values compare as
    // equal.
    return onResultOf(MapFunctions.keyFunction());
  }

  @Override
  public abstract int compare(T left, T right);
}
