/*
 * Key-value descriptor named kotlin.collections.LinkedHashMap, built from the given key and value
 * descriptors.
 */
package unnamed;

public final class LinkedHashMapSerializer extends KeyValueDescriptor {
    public LinkedHashMapSerializer(ElementDescriptor kSerializer, ElementDescriptor kSerializer2) {
        super("kotlin.collections.LinkedHashMap", kSerializer, kSerializer2, null);
    }
}
