// In-memory stand-in for Realm's Sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
