// In-memory stand-in for Realm's RealmList: a plain list when unmanaged; a managed list (a model
// field of a stored object) copies unmanaged elements into the store as they are added, and loses
// elements whose objects are deleted.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    final RealmStore store;

    public RealmList() {
        this.store = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this.store = null;
        items.addAll(Arrays.asList(objects));
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        E element = managed(object);
        synchronized (items) {
            return items.set(location, element);
        }
    }

    @Override
    public void add(int location, E object) {
        E element = managed(object);
        synchronized (items) {
            items.add(location, element);
        }
    }

    /**
     * Realm gives a reader on another thread its own version of the data, so iteration runs over a
     * copy that a write on another thread cannot change under it; remove() still removes from this
     * list.
     */
    @Override
    public Iterator<E> iterator() {
        Iterator<E> copy;
        synchronized (items) {
            copy = new ArrayList<>(items).iterator();
        }
        return new Iterator<E>() {
            E last;

            @Override
            public boolean hasNext() {
                return copy.hasNext();
            }

            @Override
            public E next() {
                return last = copy.next();
            }

            @Override
            public void remove() {
                RealmList.this.remove(RealmList.this.indexOf(last));
            }
        };
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        synchronized (items) {
            return items.remove(location);
        }
    }

    @SuppressWarnings("unchecked")
    private E managed(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return (E) store.managed(object);
    }

    public boolean isManaged() {
        return store != null;
    }

    /**
     * This stub always returns true. Realm returns false for a managed list once its Realm is
     * closed or once the object that owns the list is deleted.
     */
    public boolean isValid() {
        return true;
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        Class<?> type = items.isEmpty() ? RealmObject.class : items.get(0).getClass();
        return new RealmQuery<>(store, type, () -> new ArrayList<>(items), false);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public Number min(String fieldName) {
        return where().findAll().min(fieldName);
    }

    public Number max(String fieldName) {
        return where().findAll().max(fieldName);
    }

    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        boolean any = !items.isEmpty();
        store.delete(new ArrayList<>(items));
        return any;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (store == null) {
            throw new IllegalStateException("Only managed lists can be observed.");
        }
        store.addWatcher(this, listener, Realm.current(store));
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (store != null) {
            store.removeWatchers(this, listener);
        }
    }
}
