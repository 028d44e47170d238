// In-memory stand-in for Realm's RealmObjectChangeListener, called after commits that change the object.
package io.realm;

public interface RealmObjectChangeListener<T> {
    void onChange(T t, ObjectChangeSet changeSet);
}
