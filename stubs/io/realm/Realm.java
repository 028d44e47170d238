// In-memory stand-in for Realm (its native library loads only on Android). A database lives in
// memory for the process, keyed by the files directory given to init() and the configuration's
// name (an inMemory one goes when its last instance closes); instances are counted per thread, as
// Realm's are. Opening runs the initial data on a new database and the migration on an older one.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final ThreadLocal<Map<RealmStore, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static String directory = "";
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private int references = 1;

    private Realm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String dir = applicationContext.getFilesDir().getAbsolutePath();
        // Realm's databases are files that stay on disk, but the ones dropped here are gone. A
        // later init with the first directory again starts them empty and runs their initial data
        // anew.
        if (!dir.equals(directory)) {
            // Another files directory holds other databases.
            STORES.clear();
            directory = dir;
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = open(configuration);
        Map<RealmStore, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(store);
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(store, configuration);
        instances.put(store, realm);
        synchronized (Realm.class) {
            store.openCount++;
        }
        return realm;
    }

    /** This thread's open instance of a store, which owns the listeners added here. */
    static Realm current(RealmStore store) {
        return INSTANCES.get().get(store);
    }

    private static RealmStore open(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            String key = (configuration.inMemory ? "memory:" : directory + File.separator) + configuration.name;
            RealmStore store = STORES.get(key);
            if (store == null) {
                store = new RealmStore(key, configuration);
                if (configuration.initialData != null) {
                    new Realm(store, configuration).executeTransaction(configuration.initialData);
                }
                STORES.put(key, store);
                return store;
            }
            // Only the schema version is compared. Realm also checks the model classes against the
            // stored schema and can demand a migration when they differ at the same version.
            if (configuration.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                        + " is less than last set version " + store.schemaVersion + ".");
            }
            if (configuration.schemaVersion > store.schemaVersion) {
                if (configuration.migration == null) {
                    // Realm throws RealmMigrationNeededException here rather than
                    // IllegalStateException, unless its configuration asks it to delete the
                    // database instead.
                    throw new IllegalStateException("Migration is required due to the schema version change, but no migration was given.");
                }
                store.begin();
                try {
                    configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
                    store.extras.clear();
                    store.commit();
                } catch (RuntimeException e) {
                    store.cancel();
                    throw e;
                }
                store.schemaVersion = configuration.schemaVersion;
            }
            return store;
        }
    }

    @Override
    public void close() {
        // There is no thread check here. Realm throws IllegalStateException when an instance is
        // closed on a thread other than the one that opened it.
        if (references == 0) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (store.isInTransaction()) {
            store.cancel();
        }
        INSTANCES.get().remove(store);
        store.removeWatchers(this);
        synchronized (Realm.class) {
            if (--store.openCount == 0 && store.inMemory) {
                STORES.remove(store.key);
            }
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Changes are seen at once in the stand-in, so there is nothing to refresh. */
    public void refresh() {
        checkOpen();
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        // Unlike beginTransaction, this makes no open check. Realm's commitTransaction and
        // cancelTransaction throw on a closed instance.
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // A null transaction fails only inside the try, as a NullPointerException that cancels the
        // transaction begun above. Realm rejects it with IllegalArgumentException before
        // beginning.
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return (E) store.create(clazz, primaryKeyValue, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.copyIn((RealmObject) object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyIn((RealmObject) object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            out.add(copyToRealmOrUpdate(e));
        }
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkManaged(realmObject);
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E e : realmObjects) {
            checkManaged(e);
            out.add((E) RealmStore.copyOut(e, copies));
        }
        return out;
    }

    private void checkManaged(RealmModel object) {
        if (!(object instanceof RealmObject) || !store.contains((RealmObject) object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void deleteAll() {
        store.deleteAll();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        store.checkInTransaction();
        return (E) store.importJson(clazz, json);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, InputStream inputStream) {
        store.checkInTransaction();
        store.importJson(clazz, inputStream);
    }
}
