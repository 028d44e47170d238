// In-memory stand-in for Realm's RealmResults: live results of a query, evaluated again after
// each change to the store (and on every read inside a write transaction); iterators walk a
// snapshot, as Realm's do.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<Object> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        RealmStore store = query.store;
        if (rows == null || rowsVersion != store.version || store.anyTransaction()) {
            rowsVersion = store.version;
            rows = query.evaluate();
        }
        return (List<E>) rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ArrayList<>(rows()).listIterator(index);
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(0);
    }

    public E last() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(r.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, query.type, this::rows, false);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        List<E> r = new ArrayList<>(rows());
        query.store.delete(r);
        return !r.isEmpty();
    }

    public Number sum(String fieldName) {
        long whole = 0;
        double fraction = 0;
        boolean integral = true;
        for (E e : rows()) {
            Object v = query.store.value(e, fieldName);
            if (v instanceof Float || v instanceof Double) {
                integral = false;
                fraction += ((Number) v).doubleValue();
            } else if (v instanceof Number) {
                whole += ((Number) v).longValue();
            }
        }
        return integral ? (Number) whole : (Number) (whole + fraction);
    }

    public Number max(String fieldName) {
        Object best = null;
        for (E e : rows()) {
            Object v = query.store.value(e, fieldName);
            if (v != null && (best == null || QueryValues.compare(v, best) > 0)) {
                best = v;
            }
        }
        return widen(best);
    }

    public Number min(String fieldName) {
        Object best = null;
        for (E e : rows()) {
            Object v = query.store.value(e, fieldName);
            if (v != null && (best == null || QueryValues.compare(v, best) < 0)) {
                best = v;
            }
        }
        return widen(best);
    }

    /** Like Realm, integer fields aggregate to a Long. */
    private static Number widen(Object value) {
        return value instanceof Integer || value instanceof Short || value instanceof Byte
                ? (Number) ((Number) value).longValue() : (Number) value;
    }

    public boolean isValid() {
        // Always true in this stub, even after the Realm is closed; Realm's isValid returns false
        // once its Realm instance has been closed.
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        // Always true in this stub; in Realm, the results of an async query report false until
        // they have loaded.
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Neither the listener nor the thread is checked. Realm throws for a null listener or a
        // thread without a Looper; here that listener is kept and called directly on the
        // committing thread.
        query.store.addWatcher(this, listener, Realm.current(query.store));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.store.removeWatchers(this, listener);
    }

    public void removeAllChangeListeners() {
        query.store.removeWatchers(this, null);
    }
}
