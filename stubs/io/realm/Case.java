// In-memory stand-in for Realm's Case (string comparison in queries).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
