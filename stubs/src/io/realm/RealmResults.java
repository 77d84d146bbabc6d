// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Live results: every read runs the query again over the store, so writes show at once; reading after the
 * Realm is closed throws.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    /** Iterates the results as they are when the loop starts, so deleting or changing objects in it is safe. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.evaluate()).iterator();
    }
}
