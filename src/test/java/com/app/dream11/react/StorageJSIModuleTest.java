package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageJSIModuleTest {

    private ReactApplicationContext context;

    @Before
    public void reactContextFromTheHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        context = (ReactApplicationContext) manager.getCurrentReactContext();
    }

    @Test
    public void numbersAreStoredAsIntOrLongAndReadBack() {
        D11ReactStorageJSIModuleImpl storage = new D11ReactStorageJSIModuleImpl(context);
        assertFalse(storage.installStorageJSIModule());
        storage.setValue("small", "number", "42");
        storage.setValue("big", "number", "3000000000");
        storage.setValue("bad", "number", "4x");
        storage.setValue("flag", "boolean", "true");
        assertEquals("42", storage.getValue("small", "number", "0"));
        assertEquals("3000000000", storage.getValue("big", "number", "3000000000"));
        assertEquals("7", storage.getValue("bad", "number", "7"));
        assertEquals(true, storage.getValue("flag", "boolean", "false"));
        storage.removeKey("small");
        assertEquals("0", storage.getValue("small", "number", "0"));
    }

    @Test
    public void apiCacheListsAndDeletesByKey() {
        new shared.ApiCache(context).put("home", "{}");
        new shared.ApiCache(context).put("tour", "[]");
        D11ReactApiCacheJSIModuleImpl cache = new D11ReactApiCacheJSIModuleImpl(context);
        assertEquals(2, cache.getAllKeys().size());
        cache.deleteByKeys(new ArrayList<>(List.of("home")));
        assertEquals("[]", cache.getAll().get("tour"));
        assertEquals(1, cache.getAll().size());
    }
}
