/*
 * Folds four parts into one hash with the multiply-by-31 scheme: the descriptor's serial name, the
 * type parameter array, the ordered element serial names and the ordered element kinds. Changing
 * element order changes the hash.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class HashCalculator {

    public static final int calculateHash(SchemaDescriptor descriptor, SchemaDescriptor[] typeParams) {
        int result = descriptor.getSerialName().hashCode();
        result = (31 * result) + Arrays.hashCode(typeParams);

        Iterable<SchemaDescriptor> elementDescriptors = SchemaDescriptors.elementDescriptors(descriptor);

        Iterator<SchemaDescriptor> iterator = elementDescriptors.iterator();
        int namesHash = 1;
        while (iterator.hasNext()) {
            SchemaDescriptor element = iterator.next();
            String serialName = element.getSerialName();
            namesHash = (31 * namesHash) + (serialName != null ? serialName.hashCode() : 0);
        }

        int kindsHash = 1;
        // The element iterable is walked a second time here, so it must yield the same elements in
        // the same order on each pass. With no elements, namesHash and kindsHash both stay 1.
        for (SchemaDescriptor element2 : elementDescriptors) {
            SchemaKind kind = element2.getKind();
            int kindHash = kind != null ? kind.hashCode() : 0;
            kindsHash = (31 * kindsHash) + kindHash;
        }

        int result3 = (31 * result) + namesHash;
        int result4 = (31 * result3) + kindsHash;
        return result4;
    }
}
