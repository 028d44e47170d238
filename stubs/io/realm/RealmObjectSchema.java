// In-memory stand-in for Realm's RealmObjectSchema: a field a migration adds starts at its default
// on every stored object (a name the model lacks is kept beside the object until the migration
// ends); transform visits each object.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final Class<?> type;

    RealmObjectSchema(RealmStore store, Class<?> type) {
        this.store = store;
        this.type = type;
    }

    private RealmObjectSchema reset(String fieldName, Object extraDefault) {
        if (type == null) {
            return this;
        }
        Field f = RealmStore.info(type).fields.get(fieldName);
        for (RealmObject o : store.rows(type)) {
            if (f == null) {
                synchronized (store) {
                    store.extras.computeIfAbsent(o, k -> new HashMap<>()).put(fieldName, extraDefault);
                }
            } else {
                RealmStore.set(o, f, RealmStore.isList(f) ? new RealmList<>(store) : RealmStore.defaultValue(f.getType()));
            }
        }
        return this;
    }

    /**
     * If the model already has a field of this name, this stub resets it to the default on every
     * stored object. Realm's addField throws IllegalArgumentException when the field already
     * exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return reset(fieldName, RealmStore.defaultValue(fieldType));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return reset(fieldName, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return reset(fieldName, new ArrayList<>());
    }

    /** The stand-in keeps primary keys from @PrimaryKey, so adding one changes nothing stored. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    /**
     * Only names kept beside objects are dropped here. A model field keeps its values, and an
     * unknown name passes silently; Realm throws IllegalArgumentException for a field the schema
     * lacks.
     */
    public RealmObjectSchema removeField(String fieldName) {
        if (type != null) {
            for (RealmObject o : store.rows(type)) {
                synchronized (store) {
                    Map<String, Object> e = store.extras.get(o);
                    if (e != null) {
                        e.remove(fieldName);
                    }
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (RealmObject o : store.rows(type)) {
                function.apply(new DynamicRealmObject(store, o));
            }
        }
        return this;
    }
}
