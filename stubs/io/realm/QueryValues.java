// In-memory stand-in for Realm: how query conditions compare stored values and follow
// dotted field paths through links, lists and backlinks (any element may match).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class QueryValues {

    private QueryValues() {
    }

    /** The values a dotted path reaches from o; a null link along the way gives null. */
    static List<Object> resolve(RealmStore store, Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null) {
                    next.add(null);
                    continue;
                }
                Object v = store.value(c, name);
                if (v instanceof Collection) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    /** The objects owning the last field of a path, for list conditions such as isEmpty. */
    static List<Object> owners(RealmStore store, Object o, String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? Collections.singletonList(o) : resolve(store, o, path.substring(0, dot));
    }

    static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    static boolean equal(Object a, Object b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (ignoreCase && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Sort order: null first, then values. */
    static int sortCompare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return compare(a, b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    /** Whether a link or list value points at target. */
    static boolean links(Object value, Object target) {
        if (value == target) {
            return true;
        }
        if (value instanceof RealmList) {
            for (Object e : ((RealmList<?>) value).items) {
                if (e == target) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean like(String value, String pattern, boolean ignoreCase) {
        StringBuilder regex = new StringBuilder(ignoreCase ? "(?is)" : "(?s)");
        for (char c : pattern.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        return value.matches(regex.toString());
    }
}
