// In-memory stand-in for Realm's ObjectChangeSet: which fields of a watched object changed.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
