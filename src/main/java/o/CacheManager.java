/*
 * Tracks how long each API path may be cached and invalidates those entries when server-side
 * category versions change. Each path's cache time and category are kept in the device cache store
 * under "cache" plus the path's hashCode. Category versions are kept under their category names
 * and under a global version key. On construction it reads the enable flag, fetches the category
 * configuration once, and repeats that fetch every refreshIntervalSeconds. If the global version
 * changed, the response clears the database and rewrites all versions. Otherwise each changed
 * category has its paths' cache times reset to zero.
 */
package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import common.DeviceInfo;

public class CacheManager {
    private final DeviceInfo device;

    private final ConfigProvider configProvider;

    /**
     * When false, getCacheTime reports 0 for every path. Its value comes from remote config in
     * loadCacheFlag.
     */
    private boolean cacheEnabled;

    CacheLogger logger;

    private final ActivityResultContracts$OpenDocument apiClient;

    /**
     * Read only when the constructor starts its timer, so a change here affects only managers
     * created afterwards.
     */
    static int refreshIntervalSeconds = 600;

    public CacheManager(AppCompatDelegateImpl$Api21Impl api21Impl, IAppDataProvider iAppDataProvider) {
        this.cacheEnabled = true;
        this.logger = new CacheLogger(this);
        this.configProvider = api21Impl.getConfigProvider();
        this.apiClient = api21Impl.getApiClient();
        this.device = iAppDataProvider.getDevice();
        loadCacheFlag();
        fetchApiCategories();
        // The interval's first tick comes one full period after subscription, so the fetch just
        // above covers startup.
        Observable.interval(refreshIntervalSeconds, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new CacheRefreshAction(this));
    }

    void refreshCategories() throws Exception {
        fetchApiCategories();
    }

    public void loadCacheFlag() {
        this.cacheEnabled = this.configProvider.getBoolean("is_cache_enable");
    }

    public void fetchApiCategories() {
        HttpInterface httpInterface = this.apiClient.getHttpInterface();
        // Each config emission is mapped through CacheConfigLoader to one category response, and
        // the response is handled on the IO scheduler.
        Observable stream = this.configProvider.observeConfig().flatMapSingle(new CacheConfigLoader(httpInterface)).observeOn(Schedulers.io());
        Consumer consumer = (Consumer<APICategoryResponse>) this::handleCategoryResponse;
        CacheLogger currentLogger = this.logger;
        // Errors go to the logger captured at subscribe time, so later reassigning the logger
        // field does not redirect them.
        stream.subscribe(consumer, (Consumer<Throwable>) throwable -> currentLogger.logError(throwable));
    }

    static Single fetchCacheConfiguration(HttpInterface httpInterface) throws Exception {
        // The HTTP call runs as soon as this method is called, while building the argument, not
        // when the Single is subscribed.
        return SingleStreams.just(httpInterface.getAPICacheConfiguration());
    }

    public boolean setCacheDetails(String apiPath, int cacheTime) {
        // The category defaults to "unknown", so paths stored this way are matched only by a
        // lookup for that exact category.
        return setCacheDetails(apiPath, cacheTime, "unknown");
    }

    // Stored under "cache" + hash of the path as "apiPath##cacheTime##category".
    public synchronized boolean setCacheDetails(String apiPath, int cacheTime, String category) {
        if (apiPath == null) {
            return false;
        }
        String pathHash = String.valueOf(apiPath.hashCode());
        // For example, "/a" with 300 and "home" is stored as "/a##300##home". Two paths with the
        // same hashCode share a key, so the later write replaces the earlier one.
        String cacheValue = apiPath + "##" + cacheTime + "##" + category;
        CacheLogger.log("setCacheDetails: apiPath: " + apiPath + ", " + cacheTime + ", " + category + ", " + pathHash);
        this.device.getStorage().getCacheStore().put("cache" + pathHash, cacheValue);
        return true;
    }

    public boolean updateCacheDetail(String apiPath, int cacheTime, String category) {
        CacheLogger.log("updateCacheDetail - apiPath: " + apiPath + ", " + cacheTime + ", " + category);
        return setCacheDetails(apiPath, cacheTime, category);
    }

    public int getCacheTime(String apiPath) {
        // Returns 0 without reading storage when caching is off.
        if (!this.cacheEnabled || apiPath == null) {
            return 0;
        }
        String cacheKey = String.valueOf("cache" + apiPath.hashCode());
        String cacheValue = "";
        try {
            cacheValue = this.device.getStorage().getCacheStore().get(cacheKey);
        } catch (Exception e) {
            // A failed read leaves cacheValue as "", which splits into one field and so yields 0
            // below.
            e.printStackTrace();
        }
        CacheLogger.log("getCacheTime: apiPath: " + apiPath + ", " + cacheKey + ",  " + cacheValue);
        String[] strArrSplit = cacheValue.split("##");
        // Only the middle field is used: "/a##300##home" yields 300, and a value without "##"
        // yields 0.
        if (strArrSplit.length > 1) {
            return Integer.parseInt(strArrSplit[1]);
        }
        return 0;
    }

    /**
     * Scans every entry in the cache store. It holds the same instance lock as setCacheDetails, so
     * it never overlaps a write made through this manager.
     */
    public synchronized List<String> getApiPathsForCategory(String str) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (str == null) {
            return arrayList;
        }
        for (Map.Entry<String, String> entry : this.device.getStorage().getCacheStore().entries()) {
            if (entry.getKey().startsWith("cache")) {
                String[] strArrSplit = entry.getValue().split("##");
                // Values without a third category field are skipped.
                if (strArrSplit.length > 2) {
                    if (str.equals(strArrSplit[2])) {
                        arrayList.add(strArrSplit[0]);
                    }
                }
            }
        }
        return arrayList;
    }

    void handleCategoryResponse(APICategoryResponse aPICategoryResponse) {
        // The per-category pass runs only when the global version is unchanged, because a global
        // change has already evicted everything and stored every category version.
        if (!invalidateGlobalCategoryVersion(aPICategoryResponse)) {
            invalidateApiCategoryCacheVersion(aPICategoryResponse);
        }
    }

    boolean invalidateGlobalCategoryVersion(APICategoryResponse aPICategoryResponse) {
        KeyValueStore cacheStore = this.device.getStorage().getCacheStore();
        String storedVersion = cacheStore.get(aPICategoryResponse.getGlobalCategoryVersionKey());
        String strTrim = aPICategoryResponse.getGlobalCategoryVersion().trim();
        CacheLogger.log("GlobalCatVersion: " + storedVersion + ", " + strTrim);
        if (VersionCheck.hasChanged(storedVersion, strTrim)) {
            // Evicts first, then records the new global version and each category version, so the
            // next response is compared against these values.
            evictAllCacheData();
            cacheStore.put(aPICategoryResponse.getGlobalCategoryVersionKey(), strTrim);
            Iterator<APICategory> it = aPICategoryResponse.getAPICategoryList().iterator();
            while (it.hasNext()) {
                APICategory next = it.next();
                // Trimmed versions are both stored and compared, so surrounding spaces in a
                // response never count as a version change.
                cacheStore.put(next.getCategory(), next.getCategoryVersion().trim());
            }
            return true;
        }
        return false;
    }

    void invalidateApiCategoryCacheVersion(APICategoryResponse aPICategoryResponse) {
        CacheLogger.log("invalidateAPICategoryCacheVersion - " + aPICategoryResponse.getAPICategoryList().size());
        KeyValueStore cacheStore = this.device.getStorage().getCacheStore();
        for (APICategory aPICategory : aPICategoryResponse.getAPICategoryList()) {
            String storedVersion = cacheStore.get(aPICategory.getCategory());
            String strTrim = aPICategory.getCategoryVersion().trim();
            CacheLogger.log("APIVersion: " + aPICategory.getCategory() + ", " + storedVersion + ", " + strTrim);
            if (VersionCheck.hasChanged(storedVersion, strTrim)) {
                Iterator<String> it = getApiPathsForCategory(aPICategory.getCategory()).iterator();
                while (it.hasNext()) {
                    // evictCache rewrites each path with time 0 and the category "unknown", so
                    // evicted paths drop out of later lookups for their old category.
                    evictCache(it.next());
                }
                // The new version is stored only after that category's paths are evicted.
                cacheStore.put(aPICategory.getCategory(), strTrim);
            }
        }
    }

    public boolean evictCache(String str) {
        if (str == null) {
            return false;
        }
        CacheLogger.log("evictCache - apiPath: " + str);
        // Eviction keeps the entry but stores a cache time of 0, which getCacheTime treats as no
        // caching.
        return setCacheDetails(str, 0);
    }

    public boolean evictAllCacheData() {
        CacheLogger.log("evictAllCacheData");
        try {
            this.device.getDatabase().clearAll();
            return true;
        } catch (Exception e) {
            // A failed clear is printed and reported as false rather than thrown.
            e.printStackTrace();
            return false;
        }
    }

    public void setSessionId(String str) {
        this.device.getStorage().getPreferences().putString("session_id", str);
    }

    public String getSessionId() {
        // Returns an empty string when no session id has been saved.
        return this.device.getStorage().getPreferences().getString("session_id", "");
    }
}
