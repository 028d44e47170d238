// In-memory stand-in for Realm's RealmQuery: conditions are kept in order (implicit AND, or()
// binding loosest, groups nesting) and evaluated by reflection over the stored model objects.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private static final Object OR = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    final RealmStore store;
    final Class<?> type;
    private final Supplier<List<?>> base;
    private final boolean dynamic;
    private final List<Object> tokens = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    /** A query over a class's whole table (base null) or over a collection's current elements. */
    RealmQuery(RealmStore store, Class<?> type, Supplier<List<?>> base, boolean dynamic) {
        this.store = store;
        this.type = type;
        this.base = base;
        this.dynamic = dynamic;
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(store, type, base, dynamic);
        q.tokens.addAll(tokens);
        q.sorts.addAll(sorts);
        return q;
    }

    RealmQuery<E> addPredicate(Predicate<Object> p) {
        tokens.add(p);
        return this;
    }

    /**
     * Values are compared as they are, with no check of the field's type. Realm rejects a
     * condition whose value type does not match the field, such as equalTo with an Integer on a
     * String field, with IllegalArgumentException.
     */
    private RealmQuery<E> any(String path, Predicate<Object> test) {
        checkPath(path);
        return addPredicate(o -> {
            for (Object v : QueryValues.resolve(store, o, path)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> compare(String path, Object value, Predicate<Integer> result) {
        return any(path, v -> v != null && result.test(QueryValues.compare(v, value)));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> QueryValues.equal(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return any(fieldName, v -> QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !QueryValues.equal(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !QueryValues.equal(v, value, false));
    }

    /**
     * An empty values array adds a condition that matches nothing. Realm's in() throws
     * IllegalArgumentException when values is null or empty.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        return any(fieldName, v -> {
            for (String s : values) {
                if (QueryValues.equal(v, s, false)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return any(fieldName, v -> v != null && QueryValues.compare(v, from) >= 0 && QueryValues.compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return any(fieldName, v -> v != null && QueryValues.compare(v, from) >= 0 && QueryValues.compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return any(fieldName, v -> v != null && QueryValues.compare(v, from) >= 0 && QueryValues.compare(v, to) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase().contains(value.toLowerCase()) : ((String) v).contains(value)));
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && QueryValues.like((String) v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        checkPath(fieldName);
        return addPredicate(o -> {
            for (Object owner : QueryValues.owners(store, o, fieldName)) {
                Object v = owner == null ? null : store.value(owner, QueryValues.last(fieldName));
                if (v == null || (v instanceof java.util.Collection && ((java.util.Collection<?>) v).isEmpty())
                        || (v instanceof String && ((String) v).isEmpty())) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        RealmQuery<E> empty = new RealmQuery<E>(store, type, null, false).isEmpty(fieldName);
        Predicate<Object> isEmpty = (Predicate<Object>) empty.tokens.get(0);
        return addPredicate(isEmpty.negate());
    }

    /** As Realm does, a field name that the class (or a linked class) lacks is refused. */
    private void checkPath(String path) {
        // A where() on an empty managed RealmList arrives with RealmObject as its type, so no name
        // is checked. Realm still knows the list's class and refuses an unknown field there.
        if (dynamic || type == RealmObject.class) {
            return;
        }
        Class<?> current = type;
        for (String name : path.split("\\.")) {
            RealmStore.ModelInfo mi = RealmStore.info(current);
            java.lang.reflect.Field f = mi.fields.containsKey(name) ? mi.fields.get(name) : mi.backlinks.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + current.getSimpleName() + "'.");
            }
            current = RealmStore.isList(f) || RealmResults.class.isAssignableFrom(f.getType()) ? RealmStore.elementType(f)
                    : RealmStore.isLink(f) ? f.getType() : RealmObject.class;
            // Path parts after a field that is not a link go unchecked. Realm refuses a path that
            // continues past such a field.
            if (current == RealmObject.class || !RealmObject.class.isAssignableFrom(current)) {
                return;
            }
        }
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /**
     * Sort names are not checked the way condition names are, and the two arrays are not compared
     * in length, so a shorter sortOrders fails with ArrayIndexOutOfBoundsException. Realm throws
     * IllegalArgumentException for an unknown field or for arrays of different lengths.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String path = fieldNames[i];
            Comparator<Object> c = (a, b) -> QueryValues.sortCompare(first(a, path), first(b, path));
            if (sortOrders[i] == Sort.DESCENDING) {
                c = c.reversed();
            }
            order = order == null ? c : order.thenComparing(c);
        }
        // A later sort call orders first; earlier ones break its ties (stable sorts in turn).
        if (order != null) {
            sorts.add(order);
        }
        return this;
    }

    private Object first(Object o, String path) {
        List<Object> values = QueryValues.resolve(store, o, path);
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    /**
     * Results come back already loaded on the calling thread. Realm's findAllAsync returns results
     * that load later on a background thread and report themselves as not loaded at first.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The older API's sorted findAll: sort(fieldName, sortOrder).findAll(). */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = evaluate();
        if (rows.isEmpty()) {
            return null;
        }
        return (E) (dynamic ? new DynamicRealmObject(store, (RealmObject) rows.get(0)) : rows.get(0));
    }

    /** Loads at once; with no match it returns an object for which isValid() is false. */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        E first = findFirst();
        if (first != null) {
            return first;
        }
        RealmObject none = RealmStore.info(type).newInstance();
        none.realmStore = store;
        none.realmDeleted = true;
        return (E) none;
    }

    /** The matching objects now, filtered, then sorted. */
    List<Object> evaluate() {
        store.awaitOtherWriter();
        List<?> source = base != null ? base.get() : store.rows(type);
        List<Object> out = new ArrayList<>();
        for (Object o : source) {
            if (o != null && new Evaluation(o).matches()) {
                out.add(o);
            }
        }
        for (Comparator<Object> c : sorts) {
            out.sort(c);
        }
        return out;
    }

    private final class Evaluation {
        private final Object object;
        private int at;

        Evaluation(Object object) {
            this.object = object;
        }

        boolean matches() {
            boolean result = orGroup();
            while (at < tokens.size()) {
                at++;
                result = result && orGroup();
            }
            return result;
        }

        private boolean orGroup() {
            boolean result = andGroup();
            while (at < tokens.size() && tokens.get(at) == OR) {
                at++;
                boolean next = andGroup();
                result = result || next;
            }
            return result;
        }

        private boolean andGroup() {
            boolean result = true;
            while (at < tokens.size() && tokens.get(at) != OR && tokens.get(at) != END) {
                boolean next = term();
                result = result && next;
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        private boolean term() {
            Object token = tokens.get(at++);
            if (token == BEGIN) {
                boolean result = orGroup();
                if (at < tokens.size() && tokens.get(at) == END) {
                    at++;
                }
                return result;
            }
            return ((Predicate<Object>) token).test(object);
        }
    }
}
