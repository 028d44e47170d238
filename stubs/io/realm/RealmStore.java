// In-memory stand-in for Realm (its native library loads only on Android): one database, holding
// the model objects themselves. Reflection over the models' fields gives the schema, links, lists,
// primary keys and @LinkingObjects backlinks; transactions snapshot field values for rollback.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RealmStore {

    /** The persisted shape of one model class, read from its fields. */
    static final class ModelInfo {
        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Map<String, Field> backlinks = new LinkedHashMap<>();
        Field primaryKey;

        ModelInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Only static, transient and synthetic fields are skipped. Fields annotated
                    // @Ignore are stored, snapshotted and restored like any other field, unlike
                    // Realm, which keeps them out of the schema.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    (f.isAnnotationPresent(LinkingObjects.class) ? backlinks : fields).put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
        }

        RealmObject newInstance() {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return (RealmObject) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + type.getName(), e);
            }
        }
    }

    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<>();

    static ModelInfo info(Class<?> type) {
        if (!RealmObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not a RealmObject");
        }
        return INFOS.computeIfAbsent(type, ModelInfo::new);
    }

    static boolean isLink(Field f) {
        return RealmModel.class.isAssignableFrom(f.getType());
    }

    static boolean isList(Field f) {
        return RealmList.class.isAssignableFrom(f.getType());
    }

    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) {
                return (Class<?>) a;
            }
        }
        return Object.class;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, convert(v, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a JSON or dynamic value to a field's type; null gives a primitive's default. */
    static Object convert(Object v, Class<?> t) {
        if (v == JSONObject.NULL) {
            v = null;
        }
        if (v == null) {
            return t.isPrimitive() ? defaultValue(t) : null;
        }
        if (t.isInstance(v)) {
            return v;
        }
        if (t == String.class) {
            return v.toString();
        }
        // A String bound for a Date field is not parsed and passes through unchanged, so setting
        // it on the field fails. Realm's JSON import reads dates from strings as well as from
        // millisecond numbers.
        if (v instanceof String && t != Date.class) {
            String s = (String) v;
            if (t == boolean.class || t == Boolean.class) {
                return Boolean.parseBoolean(s);
            }
            v = Double.parseDouble(s);
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
            if (t == Date.class) return new Date(n.longValue());
        }
        if (t == boolean.class && v instanceof Boolean) {
            return v;
        }
        return v;
    }

    static Object defaultValue(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return null;
    }

    /** A change listener, an object or collection it watches, and where it is called. */
    static final class Watcher {
        final Object target;
        final Object listener;
        final Realm owner;
        final Handler handler;
        Object lastSignature;

        Watcher(Object target, Object listener, Realm owner, Object signature) {
            this.target = target;
            this.listener = listener;
            this.owner = owner;
            Looper looper = Looper.myLooper();
            // With no Looper, the watcher is still added and notifyWatchers runs its listener
            // synchronously on the committing thread. Realm instead throws IllegalStateException
            // when a listener is added on a thread without a Looper.
            this.handler = looper != null ? new Handler(looper) : null;
            this.lastSignature = signature;
        }
    }

    final String key;
    final boolean inMemory;
    long schemaVersion;
    int openCount;
    volatile long version;
    final RealmConfiguration configuration;

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> savedTables;
    private IdentityHashMap<RealmObject, Object[]> savedValues;
    private IdentityHashMap<RealmList<?>, List<Object>> savedLists;
    final IdentityHashMap<Object, Map<String, Object>> extras = new IdentityHashMap<>();
    final List<Watcher> watchers = new CopyOnWriteArrayList<>();

    RealmStore(String key, RealmConfiguration configuration) {
        this.key = key;
        this.configuration = configuration;
        this.inMemory = configuration.inMemory;
        this.schemaVersion = configuration.schemaVersion;
    }

    // --- tables ---

    synchronized List<RealmObject> rows(Class<?> type) {
        List<RealmObject> t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    synchronized List<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    private synchronized List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, k -> new ArrayList<>());
    }

    boolean contains(RealmObject o) {
        return o != null && o.realmStore == this && !o.realmDeleted;
    }

    Class<?> classForName(String name) {
        for (Class<?> c : classes()) {
            if (c.getSimpleName().equals(name)) {
                return c;
            }
        }
        for (Class<?> c : configuration.modelClasses()) {
            if (c.getSimpleName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    RealmObject findByPrimaryKey(ModelInfo mi, Object pk) {
        for (RealmObject o : rows(mi.type)) {
            if (QueryValues.equal(get(o, mi.primaryKey), pk, false)) {
                return o;
            }
        }
        return null;
    }

    // --- transactions ---

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    boolean anyTransaction() {
        return writeLock.isLocked();
    }

    /**
     * A query on another thread than an open write transaction's waits for it to end, so it finds
     * committed objects only (Realm's readers see the last committed version).
     */
    void awaitOtherWriter() {
        if (writeLock.isLocked() && !writeLock.isHeldByCurrentThread()) {
            writeLock.lock();
            writeLock.unlock();
        }
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            savedLists = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                ModelInfo mi = info(e.getKey());
                for (RealmObject o : e.getValue()) {
                    Object[] values = new Object[mi.fields.size()];
                    int i = 0;
                    for (Field f : mi.fields.values()) {
                        Object v = get(o, f);
                        values[i++] = v;
                        if (v instanceof RealmList && ((RealmList<?>) v).store == this) {
                            savedLists.put((RealmList<?>) v, new ArrayList<>(((RealmList<?>) v).items));
                        }
                    }
                    savedValues.put(o, values);
                }
            }
        }
    }

    void commit() {
        checkInTransaction();
        manageReachableObjects();
        synchronized (this) {
            clearSaved();
            version++;
        }
        writeLock.unlock();
        notifyWatchers();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmObject> t : tables.values()) {
                for (RealmObject o : t) {
                    o.realmDeleted = true;
                }
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<RealmObject>> e : savedTables.entrySet()) {
                tables.put(e.getKey(), e.getValue());
                ModelInfo mi = info(e.getKey());
                for (RealmObject o : e.getValue()) {
                    o.realmDeleted = false;
                    Object[] values = savedValues.get(o);
                    int i = 0;
                    for (Field f : mi.fields.values()) {
                        set(o, f, values[i++]);
                    }
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> e : savedLists.entrySet()) {
                @SuppressWarnings("unchecked") List<Object> items = (List<Object>) e.getKey().items;
                items.clear();
                items.addAll(e.getValue());
            }
            clearSaved();
            version++;
        }
        writeLock.unlock();
    }

    private void clearSaved() {
        savedTables = null;
        savedValues = null;
        savedLists = null;
    }

    // --- creating, copying and deleting ---

    /** A new managed object with empty managed lists and live backlinks. */
    RealmObject create(Class<?> type, Object primaryKey, boolean checkPrimaryKey) {
        checkInTransaction();
        ModelInfo mi = info(type);
        if (checkPrimaryKey) {
            if (mi.primaryKey == null) {
                throw new IllegalArgumentException(type.getSimpleName() + " has no primary key defined.");
            }
            if (findByPrimaryKey(mi, primaryKey) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            }
        }
        RealmObject o = mi.newInstance();
        if (mi.primaryKey != null && primaryKey != null) {
            set(o, mi.primaryKey, primaryKey);
        }
        attach(o, mi);
        for (Field f : mi.fields.values()) {
            if (isList(f)) {
                set(o, f, new RealmList<>(this));
            }
        }
        return o;
    }

    private void attach(RealmObject o, ModelInfo mi) {
        o.realmStore = this;
        o.realmDeleted = false;
        for (Map.Entry<String, Field> e : mi.backlinks.entrySet()) {
            set(o, e.getValue(), backlinks(o, e.getValue()));
        }
        synchronized (this) {
            table(mi.type).add(o);
        }
        version++;
    }

    private RealmResults<?> backlinks(RealmObject target, Field field) {
        Class<?> source = elementType(field);
        Field sourceField = info(source).fields.get(field.getAnnotation(LinkingObjects.class).value());
        RealmQuery<RealmModel> query = new RealmQuery<>(this, source, null, false);
        query.addPredicate(o -> QueryValues.links(get(o, sourceField), target));
        return new RealmResults<>(query);
    }

    List<Object> backlinkValues(RealmObject target, Field field) {
        Class<?> source = elementType(field);
        Field sourceField = info(source).fields.get(field.getAnnotation(LinkingObjects.class).value());
        List<Object> out = new ArrayList<>();
        for (RealmObject o : rows(source)) {
            if (QueryValues.links(get(o, sourceField), target)) {
                out.add(o);
            }
        }
        return out;
    }

    /** copyToRealm / copyToRealmOrUpdate: a managed deep copy; existing primary keys are updated. */
    RealmObject copyIn(RealmObject src, boolean update, Map<Object, RealmObject> copies) {
        if (src == null) {
            return null;
        }
        if (contains(src)) {
            return src;
        }
        RealmObject done = copies.get(src);
        if (done != null) {
            return done;
        }
        checkInTransaction();
        ModelInfo mi = info(src.getClass());
        RealmObject target = null;
        if (mi.primaryKey != null) {
            Object pk = get(src, mi.primaryKey);
            target = findByPrimaryKey(mi, pk);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + pk);
            }
        }
        if (target == null) {
            target = mi.newInstance();
            attach(target, mi);
        }
        copies.put(src, target);
        for (Field f : mi.fields.values()) {
            Object v = get(src, f);
            if (isLink(f)) {
                set(target, f, copyIn((RealmObject) v, update(v, update), copies));
            } else if (isList(f)) {
                RealmList<Object> list = new RealmList<>(this);
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        list.items.add(e instanceof RealmObject ? copyIn((RealmObject) e, update(e, update), copies) : e);
                    }
                }
                set(target, f, list);
            } else {
                set(target, f, v);
            }
        }
        return target;
    }

    private static boolean update(Object v, boolean update) {
        return update || (v != null && info(v.getClass()).primaryKey != null);
    }

    /** An element put into a managed list or link: managed as it is, else copied in. */
    Object managed(Object e) {
        if (e instanceof RealmObject && !contains((RealmObject) e)) {
            return copyIn((RealmObject) e, info(e.getClass()).primaryKey != null, new IdentityHashMap<>());
        }
        return e;
    }

    /** copyFromRealm: a detached deep copy, shared objects copied once. */
    static Object copyOut(Object src, Map<Object, Object> copies) {
        if (!(src instanceof RealmObject)) {
            return src;
        }
        Object done = copies.get(src);
        if (done != null) {
            return done;
        }
        ModelInfo mi = info(src.getClass());
        RealmObject copy = mi.newInstance();
        copies.put(src, copy);
        for (Field f : mi.fields.values()) {
            Object v = get(src, f);
            if (isList(f) && v != null) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) v) {
                    list.items.add(copyOut(e, copies));
                }
                v = list;
            } else {
                v = copyOut(v, copies);
            }
            set(copy, f, v);
        }
        return copy;
    }

    /**
     * Managed objects' links and lists that were set to unmanaged objects are copied in at commit,
     * as Realm's managed setters do at once.
     */
    private void manageReachableObjects() {
        Map<Object, RealmObject> copies = new IdentityHashMap<>();
        for (Class<?> type : classes()) {
            ModelInfo mi = info(type);
            for (RealmObject o : rows(type)) {
                if (o.realmDeleted) {
                    continue;
                }
                for (Field f : mi.fields.values()) {
                    Object v = get(o, f);
                    if (isLink(f) && v != null && !contains((RealmObject) v)) {
                        RealmObject r = (RealmObject) v;
                        set(o, f, r.realmStore == this ? null : copyIn(r, update(r, false), copies));
                    } else if (isList(f) && (v == null || ((RealmList<?>) v).store != this)) {
                        RealmList<Object> list = new RealmList<>(this);
                        if (v != null) {
                            for (Object e : (List<?>) v) {
                                list.items.add(e instanceof RealmObject ? copyIn((RealmObject) e, update(e, false), copies) : e);
                            }
                        }
                        set(o, f, list);
                    }
                }
            }
        }
    }

    void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            if (o instanceof RealmObject && contains((RealmObject) o)) {
                dead.add(o);
            }
        }
        if (dead.isEmpty()) {
            return;
        }
        synchronized (this) {
            for (Object o : dead) {
                ((RealmObject) o).realmDeleted = true;
                table(o.getClass()).removeIf(x -> x == o);
            }
            extras.keySet().removeIf(dead::contains);
        }
        for (Class<?> type : classes()) {
            ModelInfo mi = info(type);
            for (RealmObject o : rows(type)) {
                for (Field f : mi.fields.values()) {
                    Object v = get(o, f);
                    if (isLink(f) && dead.contains(v)) {
                        set(o, f, null);
                    } else if (v instanceof RealmList) {
                        ((RealmList<?>) v).items.removeIf(dead::contains);
                    }
                }
            }
        }
        version++;
    }

    void deleteAll() {
        List<Object> all = new ArrayList<>();
        for (Class<?> type : classes()) {
            all.addAll(rows(type));
        }
        delete(all);
    }

    // --- JSON import (createOrUpdateAllFromJson) ---

    void importJson(Class<?> type, InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                fromJson(info(type), array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Could not read JSON for " + type.getSimpleName(), e);
        }
    }

    RealmObject importJson(Class<?> type, JSONObject json) {
        try {
            return fromJson(info(type), json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not read JSON for " + type.getSimpleName(), e);
        }
    }

    private RealmObject fromJson(ModelInfo mi, JSONObject json) throws JSONException {
        RealmObject o = null;
        if (mi.primaryKey != null && json.has(mi.primaryKey.getName())) {
            Object pk = convert(json.get(mi.primaryKey.getName()), mi.primaryKey.getType());
            o = findByPrimaryKey(mi, pk);
            if (o == null) {
                o = create(mi.type, pk, false);
            }
        }
        if (o == null) {
            o = create(mi.type, null, false);
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            Field f = mi.fields.get(name);
            if (f == null || f == mi.primaryKey) {
                continue;
            }
            Object v = json.get(name);
            if (isLink(f)) {
                set(o, f, v instanceof JSONObject ? fromJson(info(f.getType()), (JSONObject) v) : null);
            } else if (isList(f)) {
                RealmList<?> list = (RealmList<?>) get(o, f);
                @SuppressWarnings("unchecked") List<Object> items = (List<Object>) list.items;
                items.clear();
                if (v instanceof JSONArray) {
                    JSONArray a = (JSONArray) v;
                    Class<?> element = elementType(f);
                    for (int i = 0; i < a.length(); i++) {
                        Object e = a.get(i);
                        items.add(e instanceof JSONObject ? fromJson(info(element), (JSONObject) e) : convert(e, element));
                    }
                }
            } else {
                set(o, f, v);
            }
        }
        return o;
    }

    // --- values by field name, for queries and DynamicRealmObject ---

    Object value(Object o, String name) {
        ModelInfo mi = info(o.getClass());
        Field f = mi.fields.get(name);
        if (f != null) {
            return get(o, f);
        }
        Field b = mi.backlinks.get(name);
        if (b != null) {
            return contains((RealmObject) o) ? backlinkValues((RealmObject) o, b) : Collections.emptyList();
        }
        synchronized (this) {
            Map<String, Object> e = extras.get(o);
            return e == null ? null : e.get(name);
        }
    }

    // --- change notification ---

    void addWatcher(Object target, Object listener, Realm owner) {
        watchers.add(new Watcher(target, listener, owner, signature(target)));
    }

    void removeWatchers(Object target, Object listener) {
        watchers.removeIf(w -> w.target == target && (listener == null || w.listener == listener));
    }

    void removeWatchers(Realm owner) {
        watchers.removeIf(w -> w.owner == owner);
    }

    private void notifyWatchers() {
        for (Watcher w : watchers) {
            Object signature = signature(w.target);
            if (Objects.equals(signature, w.lastSignature)) {
                continue;
            }
            Object old = w.lastSignature;
            w.lastSignature = signature;
            Runnable call = () -> {
                if (watchers.contains(w)) {
                    fire(w, old, signature);
                }
            };
            if (w.handler != null) {
                w.handler.post(call);
            } else {
                call.run();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fire(Watcher w, Object old, Object now) {
        if (w.listener instanceof RealmObjectChangeListener) {
            ((RealmObjectChangeListener) w.listener).onChange(w.target, new ChangeSet((Map<String, Object>) old, (Map<String, Object>) now));
        } else {
            ((RealmChangeListener) w.listener).onChange(w.target);
        }
    }

    /** What a listener compares between commits: field values, two links deep. */
    Object signature(Object target) {
        if (target instanceof RealmObject) {
            return contains((RealmObject) target) ? objectSignature((RealmObject) target, 2) : null;
        }
        List<Object> out = new ArrayList<>();
        for (Object e : new ArrayList<>((Collection<?>) target)) {
            out.add(e instanceof RealmObject ? objectSignature((RealmObject) e, 1) : e);
        }
        return out;
    }

    private Map<String, Object> objectSignature(RealmObject o, int depth) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("", System.identityHashCode(o));
        for (Field f : info(o.getClass()).fields.values()) {
            Object v = get(o, f);
            if (v instanceof RealmObject) {
                v = depth > 0 ? objectSignature((RealmObject) v, depth - 1) : System.identityHashCode(v);
            } else if (v instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object e : new ArrayList<>((RealmList<?>) v)) {
                    items.add(e instanceof RealmObject && depth > 0 ? objectSignature((RealmObject) e, depth - 1) : System.identityHashCode(e));
                }
                v = items;
            } else if (v instanceof byte[]) {
                v = java.util.Arrays.toString((byte[]) v);
            }
            out.put(f.getName(), v);
        }
        return out;
    }

    private static final class ChangeSet implements ObjectChangeSet {
        private final Map<String, Object> old;
        private final Map<String, Object> now;

        ChangeSet(Map<String, Object> old, Map<String, Object> now) {
            this.old = old;
            this.now = now;
        }

        @Override
        public boolean isDeleted() {
            return now == null;
        }

        @Override
        public String[] getChangedFields() {
            List<String> changed = new ArrayList<>();
            if (old != null && now != null) {
                for (String k : now.keySet()) {
                    if (!k.isEmpty() && !Objects.equals(old.get(k), now.get(k))) {
                        changed.add(k);
                    }
                }
            }
            return changed.toArray(new String[0]);
        }

        @Override
        public boolean isFieldChanged(String fieldName) {
            for (String f : getChangedFields()) {
                if (f.equals(fieldName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
