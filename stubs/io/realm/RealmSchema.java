// In-memory stand-in for Realm's RealmSchema: classes by name; a name with no model class (one a
// migration removes) has an empty schema.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * get builds the schema of a class the store knows on first request and gives null otherwise;
 * remove also deletes that class's stored rows.
 */
public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    Class<?> type(String className) {
        Class<?> type = store.classForName(className);
        if (type == null) {
            throw new IllegalArgumentException("Class '" + className + "' does not exist.");
        }
        return type;
    }

    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null && store.classForName(className) != null) {
            schema = create(className);
        }
        return schema;
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(store, store.classForName(className));
        schemas.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        schemas.remove(className);
        Class<?> type = store.classForName(className);
        if (type != null) {
            store.delete(store.rows(type));
        }
    }
}
