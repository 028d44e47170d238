/*
 * Serializes sets through a HashSet builder: elements are added one at a time, duplicates
 * collapse, the index is ignored, and the finished builder itself is returned as the result.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class HashSetSerializer2<E> extends CollectionSerializerBase<E, Set<? extends E>, HashSet<E>> {

    public final SchemaDescriptor descriptor;

    public HashSetSerializer2(Expression<E> elementSerializer) {
        super(elementSerializer);
        // The set's descriptor wraps the element serializer's descriptor.
        this.descriptor = new HashSetSerializer(elementSerializer.getDescriptor());
    }

    @Override
    public SchemaDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public HashSet<E> builder() {
        return new HashSet<>();
    }

    @Override
    public int builderSize(HashSet<E> hashSet) {
        return hashSet.size();
    }

    @Override
    public void checkCapacity(HashSet<E> hashSet, int size) {
    }

    @Override
    public void insert(HashSet<E> builder, int index, E element) {
        builder.add(element);
    }

    @Override
    public HashSet<E> toBuilder(Set<? extends E> set) {
        HashSet hashSet = set instanceof HashSet ? (HashSet) set : null;
        if (hashSet == null) {
            hashSet = new HashSet(set);
        }

        return hashSet;
    }

    @Override
    public Set<E> toResult(HashSet<E> builder) {
        return builder;
    }
}
