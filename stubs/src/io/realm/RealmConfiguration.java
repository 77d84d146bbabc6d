// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

import io.realm.annotations.RealmModule;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Names a store (one per name in the process) and the model classes it may hold. */
public class RealmConfiguration {
    private final String name;
    private final Set<Class<?>> schema;

    private RealmConfiguration(String name, Set<Class<?>> schema) {
        this.name = name;
        this.schema = Collections.unmodifiableSet(schema);
    }

    String getRealmFileName() {
        return name;
    }

    /** The classes of the configured modules; empty when no module was given (then any model class is allowed). */
    Set<Class<?>> getRealmObjectClasses() {
        return schema;
    }

    public static class Builder {
        private String name = "default.realm";
        private final Set<Class<?>> schema = new LinkedHashSet<>();

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            Collections.addAll(schema, annotation.classes());
        }

        /** Nothing is kept across runs, so there is never a migration to skip. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, new LinkedHashSet<>(schema));
        }
    }
}
