/*
 * Turns each query argument into its native pointer and passes the pointer array, along with the
 * key path mapping and the query description, to the table query.
 */
package unnamed;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

public class RealmQueryBinder implements QueryBinder {
    public void bindObjectArguments(TableQuery tableQuery, OsKeyPathMapping mapping, String queryDescription,
                                    QueryArgument... arguments) {
        // An empty argument list yields an empty array, which is still passed on.
        long[] nativePointers = new long[arguments.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                nativePointers[i] = arguments[i].getNativePtr();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from getNativePtr is rethrown as IllegalArgumentException,
            // keeping the original as the cause.
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        tableQuery.H(mapping, queryDescription, nativePointers);
    }
}
