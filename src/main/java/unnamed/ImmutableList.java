/*
 * Builds the query and copy-on-change operations of an immutable list from indexOf,
 * listIterator(int), removeAt, filterOut and builder, which come from subclasses or the base
 * types. Each with or without method returns a list rather than changing this one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class ImmutableList<E> extends ImmutableCollectionBase<E> implements ImmutableListApi<E> {

    @Override
    public ImmutableListApi<E> withAll(Collection<? extends E> collection) {
        ImmutableListApi.Builder<E> builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
        // An empty argument is contained in any list, even an empty one.
        if (objects instanceof Collection && objects.isEmpty()) return true;

        for (Object o : objects) {
            if (!contains(o)) return false;
        }
        return true;
    }

    @Override
    public ImmutableSubList<E> subList(int fromIndex, int toIndex) {
        return SubListFactory.create(this, fromIndex, toIndex);
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListApi<E> without(E obj) {
        int index = indexOf(obj);
        // When obj is absent, this same instance is returned and no copy is made.
        return (index != -1) ? this.removeAt(index) : this;
    }

    @Override
    public ImmutableListApi<E> withoutAll(Collection<? extends E> objects) {
        // The predicate tests membership with objects.contains, so the equality rules of the
        // argument collection decide which elements filterOut receives.
        return this.filterOut(new ContainsPredicate(objects));
    }
}
