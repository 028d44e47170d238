// In-memory stand-in for Realm's RealmConfiguration: names a database of the stand-in and how it
// is set up (schema version, migration, initial data, modules).
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;

public class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final Realm.Transaction initialData;
    final boolean inMemory;
    private final List<Object> modules;
    private Set<Class<?>> modelClasses;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        initialData = b.initialData;
        inMemory = b.inMemory;
        modules = b.modules;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    /** The model classes of the modules: those listed, or for allClasses every model class in the module's package tree. */
    synchronized Set<Class<?>> modelClasses() {
        if (modelClasses == null) {
            modelClasses = new LinkedHashSet<>();
            for (Object module : modules) {
                RealmModule m = module.getClass().getAnnotation(RealmModule.class);
                if (m != null && m.classes().length > 0) {
                    for (Class<?> c : m.classes()) {
                        modelClasses.add(c);
                    }
                } else {
                    scan(module.getClass(), modelClasses);
                }
            }
        }
        return modelClasses;
    }

    private static void scan(Class<?> module, Set<Class<?>> out) {
        ClassLoader loader = module.getClassLoader();
        String path = module.getPackage().getName().replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            for (Enumeration<URL> urls = loader.getResources(path); urls.hasMoreElements(); ) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    list(new File(url.toURI()), path, names);
                } else if ("jar".equals(url.getProtocol())) {
                    for (Enumeration<JarEntry> e = ((JarURLConnection) url.openConnection()).getJarFile().entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(path + "/") && entry.endsWith(".class")) {
                            names.add(entry);
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list the classes of " + module.getName(), e);
        }
        for (String entry : names) {
            String className = entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
            try {
                Class<?> c = Class.forName(className, false, loader);
                if (RealmObject.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    out.add(c);
                }
            } catch (Throwable ignored) {
                // A class that does not load is no model of this module.
            }
        }
    }

    private static void list(File dir, String path, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                list(f, path + "/" + f.getName(), out);
            } else if (f.getName().endsWith(".class")) {
                out.add(path + "/" + f.getName());
            }
        }
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Realm.Transaction initialData;
        private boolean inMemory;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
        }

        /**
         * Any filename is stored here, including null or empty. Realm's Builder.name rejects a
         * null or empty filename with IllegalArgumentException.
         */
        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /**
         * There is no range check here. Realm's Builder refuses a negative schema version with
         * IllegalArgumentException.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * A null migration is stored as given here. Realm's Builder throws
         * IllegalArgumentException for a null migration.
         */
        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        /** The stand-in allows writes on every thread. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            for (Object m : additionalModules) {
                modules.add(m);
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
