// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

/** Base of the model classes; an object read from a store, or put in one by a list, knows its store. */
public abstract class RealmObject {
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
