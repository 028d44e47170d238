// In-memory stand-in for Realm's RealmChangeListener, called after commits that change what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
