// In-memory stand-in for Realm's DynamicRealm: the store seen by class names during a migration.
package io.realm;

public class DynamicRealm {

    final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, schema.type(className), null, true);
    }

    public DynamicRealmObject createObject(String className) {
        return new DynamicRealmObject(store, store.create(schema.type(className), null, false));
    }
}
