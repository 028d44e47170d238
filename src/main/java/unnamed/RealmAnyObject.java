/*
 * Loads the object that a native RealmAny value refers to and holds it as a generic Realm object.
 * The table name and row key both come from the native value. loadRealmObject runs inside the
 * super call, so the holder stores the loaded object.
 */
package unnamed;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

public final class RealmAnyObject extends RealmModelHolder {
    public RealmAnyObject(io.realm.a realm, NativeRealmAny nativeRealmAny) {
        super(loadRealmObject(realm, nativeRealmAny));
    }

    public static <T extends StoredModel> T loadRealmObject(io.realm.a realm, NativeRealmAny nativeRealmAny) {
        final String tableName = Table.j(nativeRealmAny.getRealmModelTableName(realm.s()));
        final long rowKey = nativeRealmAny.getRealmModelRowKey();
        return (T) realm.o(GenericRealmObject.class, tableName, rowKey);
    }

	@Override
    public Class<?> getValueClass() {
        return GenericRealmObject.class;
    }
}
