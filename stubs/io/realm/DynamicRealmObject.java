// In-memory stand-in for Realm's DynamicRealmObject: a stored model object read and written by
// field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class DynamicRealmObject {

    private final RealmStore store;
    final RealmObject object;

    DynamicRealmObject(RealmStore store, RealmObject object) {
        this.store = store;
        this.object = object;
    }

    private Object value(String fieldName) {
        return store.value(object, fieldName);
    }

    public boolean isNull(String fieldName) {
        return value(fieldName) == null;
    }

    public boolean getBoolean(String fieldName) {
        return Boolean.TRUE.equals(value(fieldName));
    }

    public int getInt(String fieldName) {
        Object v = value(fieldName);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public float getFloat(String fieldName) {
        Object v = value(fieldName);
        return v == null ? 0f : ((Number) v).floatValue();
    }

    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object v = value(fieldName);
        return v == null ? null : new DynamicRealmObject(store, (RealmObject) v);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Object v = value(fieldName);
        // A field that holds no list gives null here. Realm throws IllegalArgumentException for a
        // field of another type.
        return v instanceof List ? new DynamicList(store, (List<Object>) v) : null;
    }

    public void set(String fieldName, Object value) {
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        }
        Field f = RealmStore.info(object.getClass()).fields.get(fieldName);
        if (f != null) {
            RealmStore.set(object, f, value);
        } else {
            // A name the model class doesn't declare is kept in the store's extras here, not
            // rejected as Realm rejects a field its schema lacks. Realm.open clears these extras
            // once a migration commits.
            synchronized (store) {
                store.extras.computeIfAbsent(object, k -> new HashMap<>()).put(fieldName, value);
            }
        }
    }

    /** A list field seen as DynamicRealmObjects; writes go to the model's list. */
    private static final class DynamicList extends RealmList<DynamicRealmObject> {
        private final RealmStore owner;
        private final List<Object> backing;

        DynamicList(RealmStore owner, List<Object> backing) {
            this.owner = owner;
            this.backing = backing;
        }

        @Override
        public DynamicRealmObject get(int location) {
            return new DynamicRealmObject(owner, (RealmObject) backing.get(location));
        }

        @Override
        public int size() {
            return backing.size();
        }

        @Override
        public void add(int location, DynamicRealmObject object) {
            backing.add(location, object.object);
        }

        @Override
        public DynamicRealmObject remove(int location) {
            return new DynamicRealmObject(owner, (RealmObject) backing.remove(location));
        }
    }
}
