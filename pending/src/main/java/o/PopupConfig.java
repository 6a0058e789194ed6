/*
 * Read-only holder for a popup's list view settings, a concurrent map of cache entries keyed by
 * string, and modal and visible flags; the protected constructor passes null, null to
 * BaseMenuHelper.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class PopupConfig extends BaseMenuHelper {

    private ListViewConfig listView;

    private ConcurrentHashMap<String, CacheEntry> cache;

    private boolean modal;

    private boolean visible;

    public final boolean isVisible() {
        return this.visible;
    }

    public final ConcurrentHashMap<String, CacheEntry> cache() {
        return this.cache;
    }

    public final ListViewConfig listView() {
        return this.listView;
    }

    public final boolean isModal() {
        return this.modal;
    }

    protected PopupConfig() {
        super(null, null);
    }
}
