// In-memory stand-in for Realm's RealmObject: a model object is managed once the store holds it
// (createObject, copyToRealm, a managed list or link), and invalid once deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        // This cast, like the one in the other static helpers, makes a model that implements
        // RealmModel without extending RealmObject fail with ClassCastException. Realm accepts
        // such classes.
        RealmObject o = (RealmObject) object;
        return o.realmStore == null || !o.realmDeleted;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.delete(java.util.Collections.singletonList(this));
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        watch(listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        watch(listener);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        ((RealmObject) object).watch(listener);
    }

    private void watch(Object listener) {
        if (realmStore == null) {
            throw new IllegalArgumentException("Only managed objects can be observed.");
        }
        realmStore.addWatcher(this, listener, Realm.current(realmStore));
    }

    public final void removeChangeListener(RealmObjectChangeListener listener) {
        unwatch(listener);
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        unwatch(listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        ((RealmObject) object).unwatch(listener);
    }

    public final void removeAllChangeListeners() {
        unwatch(null);
    }

    private void unwatch(Object listener) {
        if (realmStore != null) {
            realmStore.removeWatchers(this, listener);
        }
    }
}
