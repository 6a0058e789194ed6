/*
 * Finds a disk-cached file for one of the registry's source keys and starts loading it. It walks
 * every pair of source key and resource class, builds a MenuPopup cache key for each pair, and
 * asks the registry's cache for a file. When a file is found, it tries that file's loaders in
 * order until one gives load data of a class the registry accepts, and then starts that load with
 * this object as its callback. The indices are kept between calls to Instrument(), so a later call
 * resumes where the previous one stopped. Load results are passed on to the outer callback tagged
 * as RESOURCE_DISK_CACHE.
 */
package o;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class FileLoadRunner implements MenuItemWrapperICS, appendModifier.values<Object> {
    private MenuPopup currentLoadPath;
    private int outerIndex;
    private startDispatchingItemsChanged currentDataClass;
    private int innerIndex;
    private List<onHoverEvent<File, ?>> loaders;
    private volatile onHoverEvent.values<?> currentLoadData;
    private File currentFile;
    /**
     * Starts at -1 so that the first increment selects class 0. With 2 keys and 3 classes, the
     * pairs are visited as (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), and then outerIndex reaches 2
     * and the search ends.
     */
    private int dataClassIndex = -1;
    private final onCreateActionView<?> registry;
    private final MenuItemWrapperICS.InstrumentAction callback;

    public FileLoadRunner(onCreateActionView<?> registry, MenuItemWrapperICS.InstrumentAction callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override // o.MenuItemWrapperICS
    public boolean Instrument() {
        try {
            List<startDispatchingItemsChanged> keys = this.registry.valueOf();
            // With no source keys, there is nothing to look up, so no load is started.
            if (keys.isEmpty()) {
                return false;
            }
            List<Class<?>> resourceClasses = this.registry.HaptikSDK$d();
            if (resourceClasses.isEmpty()) {
                // An empty class list is accepted only when the wanted target class is File
                // itself; any other target means no load path exists, and an IllegalStateException
                // is thrown.
                if (File.class.equals(this.registry.ah$b())) {
                    return false;
                }
                throw new IllegalStateException("Failed to find any load path from " + this.registry.invoke() + " to " + this.registry.ah$b());
            }
            while (true) {
                // Loaders left over from the last file found are tried before the search moves on
                // to the next key and class pair.
                if (this.loaders != null && hasNextLoader()) {
                    boolean started = false;
                    this.currentLoadData = null;
                    while (!started && hasNextLoader()) {
                        List<onHoverEvent<File, ?>> list = this.loaders;
                        int i = this.innerIndex;
                        this.innerIndex = i + 1;
                        this.currentLoadData = list.get(i).values(this.currentFile, this.registry.HaptikSDK$b(), this.registry.ah$a(), this.registry.TemplateStorageManager$storage$2());
                        // Load data that is null, or whose data class the registry does not
                        // accept, is skipped, and the next loader is tried.
                        if (this.currentLoadData != null && this.registry.InstrumentAction(this.currentLoadData.InstrumentAction.Instrument())) {
                            started = true;
                            this.currentLoadData.InstrumentAction.Instrument(this.registry.HaptikSDK$c(), this);
                        }
                    }
                    // Returns false here if every loader for the file failed, even when later
                    // pairs were never checked. A later call can still go on to those pairs.
                    return started;
                }
                this.dataClassIndex++;
                if (this.dataClassIndex >= resourceClasses.size()) {
                    this.outerIndex++;
                    if (this.outerIndex >= keys.size()) {
                        return false;
                    }
                    this.dataClassIndex = 0;
                }
                startDispatchingItemsChanged sourceKey = keys.get(this.outerIndex);
                Class<?> resourceClass = resourceClasses.get(this.dataClassIndex);
                stopDispatchingItemsChanged transformation = this.registry.$values(resourceClass);
                this.currentLoadPath = new MenuPopup(this.registry.$values(), sourceKey, this.registry.HaptikSDK$a(), this.registry.HaptikSDK$b(), this.registry.ah$a(), transformation, resourceClass, this.registry.TemplateStorageManager$storage$2());
                this.currentFile = this.registry.values().InstrumentAction(this.currentLoadPath);
                // A null file means there is no cache entry for this pair, and the loop moves on
                // to the next one.
                if (this.currentFile != null) {
                    this.currentDataClass = sourceKey;
                    this.loaders = this.registry.values(this.currentFile);
                    this.innerIndex = 0;
                }
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    private boolean hasNextLoader() {
        return this.innerIndex < this.loaders.size();
    }

    @Override // o.MenuItemWrapperICS
    public void $values() {
        onHoverEvent.values<?> current = this.currentLoadData;
        if (current != null) {
            // Cancels only the load started most recently; it does nothing if no load data was
            // ever produced.
            current.InstrumentAction.InstrumentAction();
        }
    }

    @Override // o.appendModifier.values
    public void Instrument(Object data) {
        // Passes on currentDataClass, which is the source key that led to the cached file,
        // together with the started load's fetcher and cache key.
        this.callback.$values(this.currentDataClass, data, this.currentLoadData.InstrumentAction, DataSource.RESOURCE_DISK_CACHE, this.currentLoadPath);
    }

    @Override // o.appendModifier.values
    public void InstrumentAction(Exception e) {
        this.callback.Instrument(this.currentLoadPath, e, this.currentLoadData.InstrumentAction, DataSource.RESOURCE_DISK_CACHE);
    }
}
