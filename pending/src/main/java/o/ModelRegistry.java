/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds data loaders from the entries that match a request. Every method that reads or
 * changes the list locks on this registry. Java monitors are reentrant, so a factory that calls
 * back into the registry on the same thread still gets in. alreadyUsedEntries marks the entries
 * whose factory is building right now, so nested calls skip them instead of recursing without end.
 * When several entries match, LoaderFactory merges their loaders into a MultiModelLoader.
 */
package o;

import com.bumptech.glide.util.Preconditions;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelRegistry {
    private static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory();
    /**
     * Shared loader for the case where matches were skipped as in use: it handles no model and
     * builds no result, and emptyLoader casts it to whatever types the caller asks for.
     */
    private static final DataLoader<Object, Object> EMPTY_LOADER = new EmptyLoader();
    /**
     * Holds an entry only while its factory's build runs; the build loops remove it afterwards, or
     * clear the whole set when an exception escapes.
     */
    private final Set<LoaderEntry<?, ?>> alreadyUsedEntries;
    /**
     * Order decides precedence: build and buildLoaders walk it front to back, so earlier entries
     * give earlier loaders.
     */
    private final List<LoaderEntry<?, ?>> entries;
    private final LoaderFactory loaderFactory;
    private final androidx.core.util.Pools.Pool<List<Throwable>> pool;

    static class EmptyLoader implements DataLoader<Object, Object> {
        @Override // o.DataLoader
        public DataLoader.LoadResult<Object> buildLoadResult(Object obj, int width, int height, LoadOptions options) {
            return null;
        }

        @Override // o.DataLoader
        public boolean handles(Object obj) {
            return false;
        }

        EmptyLoader() {
        }
    }

    static class LoaderEntry<Model, Data> {
        private final Class<Model> modelClass;
        final Class<Data> dataClass;
        final DataLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(Class<Model> modelClass, Class<Data> dataClass, DataLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            // Both checks need the entry's class to be a supertype of the requested one. An entry
            // for (Object, InputStream) handles a request for (String, InputStream), while an
            // entry for (String, FileInputStream) does not.
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    static class LoaderFactory {
        public <Model, Data> MultiModelLoader<Model, Data> build(List<DataLoader<Model, Data>> list, androidx.core.util.Pools.Pool<List<Throwable>> pool) {
            return new MultiModelLoader<>(list, pool);
        }
    }

    public ModelRegistry(androidx.core.util.Pools.Pool<List<Throwable>> pool) {
        this(pool, DEFAULT_FACTORY);
    }

    private <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass, DataLoaderFactory<? extends Model, ? extends Data> factory, boolean append) {
        LoaderEntry loaderEntry = new LoaderEntry(modelClass, dataClass, factory);
        List<LoaderEntry<?, ?>> list = this.entries;
        // Appending puts the entry last; otherwise it goes to index 0 and is matched ahead of all
        // existing entries.
        list.add(append ? list.size() : 0, loaderEntry);
    }

    private static <Model, Data> DataLoaderFactory<Model, Data> factoryOf(LoaderEntry<?, ?> loaderEntry) {
        return (DataLoaderFactory<Model, Data>) loaderEntry.factory;
    }

    private static <Model, Data> DataLoader<Model, Data> emptyLoader() {
        return (DataLoader<Model, Data>) EMPTY_LOADER;
    }

    /**
     * Asks each free matching entry's factory for a loader, in list order, then picks the shape of
     * the result from how many were built.
     */
    public <Model, Data> DataLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        DataLoader<Model, Data> loader;
        synchronized (this) {
            try {
                ArrayList arrayList = new ArrayList();
                boolean skippedEntry = false;
                for (LoaderEntry<?, ?> loaderEntry : this.entries) {
                    if (this.alreadyUsedEntries.contains(loaderEntry)) {
                        // Set for any entry in use, whether or not it would match this request, so
                        // a nested call can end with the empty loader rather than an exception.
                        skippedEntry = true;
                    } else if (loaderEntry.handles(modelClass, dataClass)) {
                        // The factory receives this registry and may call build again on the same
                        // thread; marking the entry first keeps that nested call away from the
                        // same factory.
                        this.alreadyUsedEntries.add(loaderEntry);
                        arrayList.add(buildLoader(loaderEntry));
                        this.alreadyUsedEntries.remove(loaderEntry);
                    }
                }
                // Two matching entries give a MultiModelLoader over both loaders and one gives
                // that loader itself. None with something skipped gives the empty loader, and none
                // at all throws NoModelLoaderAvailableException.
                if (arrayList.size() > 1) {
                    loader = (DataLoader<Model, Data>) this.loaderFactory.build(arrayList, this.pool);
                } else if (arrayList.size() == 1) {
                    loader = (DataLoader<Model, Data>) arrayList.get(0);
                } else if (skippedEntry) {
                    loader = emptyLoader();
                } else {
                    throw new com.bumptech.glide.Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
                return loader;
            } catch (Throwable th) {
                // Without this, an entry marked before a failing factory would stay marked and be
                // skipped by every later build.
                this.alreadyUsedEntries.clear();
                throw th;
            }
        }
    }

    ModelRegistry(androidx.core.util.Pools.Pool<List<Throwable>> pool, LoaderFactory loaderFactory) {
        this.entries = new ArrayList();
        this.alreadyUsedEntries = new HashSet();
        this.pool = pool;
        this.loaderFactory = loaderFactory;
    }

    private <Model, Data> DataLoader<Model, Data> buildLoader(LoaderEntry<?, ?> loaderEntry) {
        // A factory returning null makes checkNotNull throw, which the callers' catch blocks
        // answer by clearing the in-use set.
        DataLoader<Model, Data> loader = (DataLoader<Model, Data>) Preconditions.checkNotNull(loaderEntry.factory.build(this));
        return loader;
    }

    <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, DataLoaderFactory<? extends Model, ? extends Data> factory) {
        // New registrations go to the end, so they rank after the entries already present.
        synchronized (this) {
            add(modelClass, dataClass, factory, true);
        }
    }

    <Model, Data> List<DataLoaderFactory<? extends Model, ? extends Data>> replace(Class<Model> modelClass, Class<Data> dataClass, DataLoaderFactory<? extends Model, ? extends Data> factory) {
        List<DataLoaderFactory<? extends Model, ? extends Data>> factories;
        // Removal and registration happen under one lock, so other threads never see the pair
        // missing; the returned list holds the factories that were removed.
        synchronized (this) {
            factories = takeFactories(modelClass, dataClass);
            register(modelClass, dataClass, factory);
        }
        return factories;
    }

    <Model, Data> List<DataLoaderFactory<? extends Model, ? extends Data>> takeFactories(Class<Model> modelClass, Class<Data> dataClass) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            // The iterator's remove lets entries drop out during the walk without a
            // ConcurrentModificationException; matching uses both classes, as build does.
            Iterator<LoaderEntry<?, ?>> it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry<?, ?> next = it.next();
                if (next.handles(modelClass, dataClass)) {
                    it.remove();
                    arrayList.add(factoryOf(next));
                }
            }
        }
        return arrayList;
    }

    <Model> List<DataLoader<Model, ?>> buildLoaders(Class<Model> modelClass) {
        // Unlike build, this matches on the model class alone and returns one loader per free
        // entry without merging. When nothing matches it returns an empty list rather than
        // throwing.
        List<DataLoader<Model, ?>> list;
        synchronized (this) {
            try {
                list = new ArrayList<>();
                for (LoaderEntry<?, ?> loaderEntry : this.entries) {
                    if (!this.alreadyUsedEntries.contains(loaderEntry) && loaderEntry.handlesModel(modelClass)) {
                        this.alreadyUsedEntries.add(loaderEntry);
                        list.add(buildLoader(loaderEntry));
                        this.alreadyUsedEntries.remove(loaderEntry);
                    }
                }
            } catch (Throwable th) {
                this.alreadyUsedEntries.clear();
                throw th;
            }
        }
        return list;
    }

    List<Class<?>> getDataClasses(Class<?> modelClass) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            for (LoaderEntry<?, ?> loaderEntry : this.entries) {
                // The contains check keeps each data class once, in the order of its first
                // matching entry; entries in use still count here.
                if (!arrayList.contains(loaderEntry.dataClass) && loaderEntry.handlesModel(modelClass)) {
                    arrayList.add(loaderEntry.dataClass);
                }
            }
        }
        return arrayList;
    }
}
