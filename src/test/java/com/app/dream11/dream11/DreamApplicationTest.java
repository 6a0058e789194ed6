package com.app.dream11.dream11;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.app.dream11.core.factory.ServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import common.ProcessHandler;

@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {

    @Before
    public void resetAppState() {
        ReflectionHelpers.setStaticField(DreamApplication.class, "appReady", false);
    }

    @Test
    public void mainProcessHandsOffToProcessHandlerOnly() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertTrue(ProcessHandler.INSTANCE.isStarted());
        assertNotNull(ProcessHandler.INSTANCE.getDeviceInfo());
        assertNull(app.getCore());
        assertFalse(app.isAppReady());
    }

    @Test
    public void otherProcessSetsUpCoreServices() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":worker");
        // Robolectric leaves the native library folder unset; SoLoader.init needs one.
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        DreamApplication other = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, other, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        other.onCreate();
        ShadowLooper.idleMainLooper();

        assertNotNull(other.getCore());
        assertTrue(ServiceFactory.getInstance().eventServicesManager.get().getEventService().isStarted());
        assertTrue(other.getSettingsStore().isLoaded());
        assertNotNull(other.getReactHost());
    }
}
