// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm.internal;

/**
 * Type of the managed subclasses the bytecode transformer would generate. This store keeps plain model
 * objects, so no class implements it here and the models' "instanceof RealmObjectProxy" branches are not taken.
 */
public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState(); this stub does not.
     */
    void realm$injectObjectContext();
}
