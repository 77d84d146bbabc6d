// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of model objects. Unmanaged it is a plain list; the list of a stored object is managed: an element added
 * to it is stored too (by primary key), and deleting an element from the store takes it out of the list.
 */
public class RealmList<E> extends AbstractList<E> {
    /**
     * No set or remove is defined, so AbstractList throws for both. Realm's list supports them.
     */
    final List<E> items = new ArrayList<>();
    Realm.Store store;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(int location, E element) {
        if (store != null && element instanceof RealmObject) {
            element = (E) store.copyOrUpdate((RealmObject) element);
        }
        items.add(location, element);
        modCount++;
    }

    /** Deletes every element from the store, leaving the list empty. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        boolean deleted = !items.isEmpty();
        for (Object element : new ArrayList<>(items)) {
            if (element instanceof RealmObject && ((RealmObject) element).store == store) {
                store.delete((RealmObject) element);
            }
        }
        items.clear();
        modCount++;
        return deleted;
    }
}
