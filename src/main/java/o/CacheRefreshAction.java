package o;

import io.reactivex.functions.Consumer;

/**
 * On every interval tick, refetches the API cache categories.
 */
final class CacheRefreshAction implements Consumer<Long> {
    private final CacheManager cacheManager;

    CacheRefreshAction(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void accept(Long tick) throws Exception {
        cacheManager.refreshCategories();
    }
}
