// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

import android.content.Context;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An open handle on the store named by its configuration. All instances of one name in the process share one
 * store; model objects read from it are the stored objects themselves, so setting their fields changes the store.
 */
public class Realm {
    /**
     * Stores live only in this map, so nothing outlasts the process, unlike Realm, which keeps
     * each configuration's data in a file.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (Realm.class) {
            // The store is looked up by name alone, so a later configuration with the same name
            // but other modules silently reuses the first schema, where Realm throws on a
            // mismatched configuration for an open file.
            store = STORES.computeIfAbsent(configuration.getRealmFileName(),
                    name -> new Store(configuration.getRealmObjectClasses()));
        }
        return new Realm(store);
    }

    /** One write transaction per store at a time: another thread waits here until the open one is committed. */
    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        store.writeLock.unlock();
    }

    /** Stores a copy of the object; a stored object with the same primary key takes its values instead. */
    public void insertOrUpdate(RealmObject object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.copyOrUpdate(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        store.checkSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void deleteAll() {
        checkIfValid();
        store.deleteAll();
    }

    /** Ends this handle only; the store and what it holds stay for the other handles and later instances. */
    public void close() {
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The objects of one configuration name, by class. */
    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        private final Set<Class<?>> schema;
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

        Store(Set<Class<?>> schema) {
            this.schema = schema;
        }

        void checkSchema(Class<?> clazz) {
            if (!schema.isEmpty() && !schema.contains(clazz)) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
            }
        }

        private void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        /**
         * The list is new but holds the stored objects themselves, so a field set on a read object
         * changes the store at once with no transaction check, unlike Realm, which throws when a
         * managed object is changed outside a write transaction.
         */
        synchronized <E> List<E> snapshot(Class<E> clazz) {
            List<E> rows = new ArrayList<>();
            List<RealmObject> table = tables.get(clazz);
            if (table != null) {
                for (RealmObject stored : table) {
                    rows.add(clazz.cast(stored));
                }
            }
            return rows;
        }

        /**
         * Returns the stored object for the given one: itself when already stored here, else a new stored copy or,
         * under the same primary key, the stored object with the given one's values. List elements go the same way.
         */
        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E copyOrUpdate(E object) {
            if (object.store == this) {
                return object;
            }
            checkInTransaction();
            Class<E> clazz = (Class<E>) object.getClass();
            checkSchema(clazz);
            List<RealmObject> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
            E target = null;
            Field primaryKey = primaryKeyField(clazz);
            if (primaryKey != null) {
                Object key = read(primaryKey, object);
                for (RealmObject stored : table) {
                    if (Objects.equals(read(primaryKey, stored), key)) {
                        target = (E) stored;
                    }
                }
            }
            boolean isNew = target == null;
            if (isNew) {
                target = newInstance(clazz);
            }
            for (Field field : fields(clazz)) {
                Object value = read(field, object);
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    List<Object> elements = value == null
                            ? Collections.emptyList() : new ArrayList<Object>((List<?>) value);
                    RealmList<Object> list = isNew ? null : (RealmList<Object>) read(field, target);
                    if (list == null || list.store != this) {
                        list = new RealmList<>();
                        list.store = this;
                    }
                    list.items.clear();
                    for (Object element : elements) {
                        list.items.add(element instanceof RealmObject ? copyOrUpdate((RealmObject) element) : element);
                    }
                    value = list;
                }
                write(field, target, value);
            }
            if (isNew) {
                target.store = this;
                table.add(target);
            }
            return target;
        }

        /** Removes the object from its class and from every stored list that holds it. */
        synchronized void delete(RealmObject object) {
            checkInTransaction();
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == object);
            }
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject stored : rows) {
                    for (Field field : fields(stored.getClass())) {
                        if (RealmList.class.isAssignableFrom(field.getType())) {
                            RealmList<?> list = (RealmList<?>) read(field, stored);
                            if (list != null) {
                                list.items.removeIf(element -> element == object);
                            }
                        }
                    }
                }
            }
            object.store = null;
        }

        synchronized void deleteAll() {
            checkInTransaction();
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject stored : rows) {
                    stored.store = null;
                }
            }
            tables.clear();
        }

        /** The stored fields of a model class: its and its superclasses' instance fields below RealmObject. */
        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException(
                    "Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        private static Field primaryKeyField(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static <E> E newInstance(Class<E> clazz) {
            try {
                Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
            }
        }
    }
}
