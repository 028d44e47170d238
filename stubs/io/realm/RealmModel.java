// In-memory stand-in for Realm's RealmModel: the marker of classes the store holds.
package io.realm;

public interface RealmModel {
}
