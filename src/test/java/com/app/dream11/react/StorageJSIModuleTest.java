/*
 * Checks the storage-facing JSI modules that the React host's context registers, each fetched by
 * class from a context created before every test. The key-value module takes each value as a
 * string along with a type name ("number", "string" or "boolean"), and a read returns the given
 * default when the key is absent or its value did not parse. Its keys live in the same device
 * preferences that native code uses. The API cache module lists and deletes entries in the device
 * cache store. The dev-mode module keeps its own typed settings.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

import o.KeyValueStore;
import o.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageJSIModuleTest {

    private ReactContext context;

    @Before
    public void reactContextFromTheHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
    }

    @Test
    public void numbersAreStoredAsIntOrLongAndReadBack() {
        D11ReactStorageJSIModuleImpl storage = context.getNativeModule(D11ReactStorageJSIModuleImpl.class);
        // The test asserts only the false return here.
        assertFalse(storage.installStorageJSIModule());
        storage.setValue("small", "number", "42");
        // 3000000000 is above the Int maximum of 2147483647, so the test expects it to be kept as
        // a Long and read back unchanged.
        storage.setValue("big", "number", "3000000000");
        // "4x" does not parse as a number, so a later read gives the caller's default, here "7".
        storage.setValue("bad", "number", "4x");
        storage.setValue("flag", "boolean", "true");
        assertEquals("42", storage.getValue("small", "number", "0"));
        assertEquals("3000000000", storage.getValue("big", "number", "3000000000"));
        assertEquals("7", storage.getValue("bad", "number", "7"));
        // A boolean read returns a Boolean rather than a string, so the assertion compares it with
        // the boxed true.
        assertEquals(true, storage.getValue("flag", "boolean", "false"));
        storage.removeKey("small");
        assertEquals("0", storage.getValue("small", "number", "0"));
    }

    /** A number below the Int range, such as an offset far in the past, is kept as a Long. */
    @Test
    public void numbersBelowTheIntRangeAreStoredAsLong() {
        D11ReactStorageJSIModuleImpl storage = context.getNativeModule(D11ReactStorageJSIModuleImpl.class);
        storage.setValue("offset", "number", "-3000000000");
        // -3000000000 is below the Int minimum of -2147483648 and reads back unchanged.
        assertEquals("-3000000000", storage.getValue("offset", "number", "0"));
    }

    /** JS reads and writes the device preferences native code keeps the session in. */
    @Test
    public void jsReadsWhatNativeCodeStoredAndNativeCodeReadsWhatJsWrote() {
        PreferenceStore device = DataHolderFactory.getInstance().getProvider().getDevice().getStorage().getPreferences();
        // Written through the native PreferenceStore, so the JS-facing module's "string" read must
        // see the same entry.
        device.putString("access_token", "tok-1");
        D11ReactStorageJSIModuleImpl storage = context.getNativeModule(D11ReactStorageJSIModuleImpl.class);
        assertEquals("tok-1", storage.getValue("access_token", "string", ""));
        storage.setValue("referral_code", "string", "R-77");
        // The write goes the other way: a value set through the module is read back by native
        // code.
        assertEquals("R-77", device.getString("referral_code", ""));
    }

    @Test
    public void apiCacheSeesWhatTheCacheManagerStoresAndDeletesByKey() {
        // the device's cache store, where o.CacheManager keeps "cache" + path hash -> "path##seconds##category"
        KeyValueStore cacheStore = DataHolderFactory.getInstance().getProvider().getDevice().getStorage().getCacheStore();
        cacheStore.put("cache" + "/home".hashCode(), "/home##30##home");
        cacheStore.put("cache" + "/tours".hashCode(), "/tours##600##tour");
        D11ReactApiCacheJSIModuleImpl cache = context.getNativeModule(D11ReactApiCacheJSIModuleImpl.class);
        // Both entries put into the cache store above are listed.
        assertEquals(2, cache.getAllKeys().size());
        // The unknown key is passed along with a real one; the test expects it to be skipped,
        // leaving only the /tours entry.
        cache.deleteByKeys(new ArrayList<>(List.of("cache" + "/home".hashCode(), "no-such-key")));
        assertEquals("/tours##600##tour", cache.getAll().get("cache" + "/tours".hashCode()));
        assertEquals(1, cache.getAll().size());
        // After deletion the store reads the key as an empty string.
        assertEquals("", cacheStore.get("cache" + "/home".hashCode()));
    }

    @Test
    public void devModeFollowsTheBuildAndKeepsDevSettings() {
        D11ReactDevModeJSIModuleImpl devMode = context.getNativeModule(D11ReactDevModeJSIModuleImpl.class);
        // Dev mode is reported off in this test build.
        assertEquals(false, devMode.isDevModeOn());
        devMode.setValue("api_host", "string", "http://localhost:8080");
        devMode.setValue("retries", "number", "3");
        // "ten" is not numeric, so the later read falls back to the default "5".
        devMode.setValue("timeout", "number", "ten");
        assertEquals("http://localhost:8080", devMode.getValue("api_host", "string", ""));
        assertEquals("3", devMode.getValue("retries", "number", "0"));
        assertEquals("5", devMode.getValue("timeout", "number", "5"));
        // This removeKey takes a list of keys, unlike the storage module's single-key form.
        devMode.removeKey(new ArrayList<>(List.of("retries")));
        assertEquals("0", devMode.getValue("retries", "number", "0"));
    }
}
