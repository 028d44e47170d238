// In-memory stand-in for Realm's RealmObjectProxy, the interface of generated proxy classes. The
// stand-in makes no proxies, so the models' instanceof checks never hold.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
