package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.stub.backend.StandInBackend;

import common.ActivityTracker;
import common.DeviceInfoLoader;
import common.SessionRefresher;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** G2: a refused access token is renewed through the session repository's refresh-token call. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionRepositoryTest {

    private final StandInBackend backend = new StandInBackend();

    @After
    public void stop() {
        backend.stop();
        SessionRefresher.getInstance().setRefreshAction(null);
        ReflectionHelpers.setStaticField(DataHolderFactory.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceInfoLoader.class, "loaded", null);
    }

    @Test
    public void aRefusedTokenIsRenewedAndTheRetriedCallCarriesTheNewToken() throws Exception {
        backend.start(0);
        backend.refuseToken("old-token");
        // Device info is loaded once per process; this test's application needs its own.
        ReflectionHelpers.setStaticField(DeviceInfoLoader.class, "loaded", null);
        ReflectionHelpers.setStaticField(DataHolderFactory.class, "instance", null);
        // The core services as DreamApplication.onCreate brings them up (activity tracker, then initCore).
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        app.activityTracker = new ActivityTracker();
        ReflectionHelpers.callInstanceMethod(app, "initCore");
        PreferenceStore prefs = DeviceInfoLoader.load(app).getStorage().getPreferences();
        prefs.putString("access_token", "old-token");
        prefs.putString("refresh_token", "refresh-1");
        ServiceFactory factory = ServiceFactory.getInstance();
        new UserSessionRepository(DataHolderFactory.getInstance().getProvider(),
                new ServiceProvider(factory.getServiceAccessor(), (Device) factory.getDevice()), new MessagePool<>());
        TestObserver<SessionRefresher.Update> updates = SessionRefresher.getInstance().observeUpdates().test();
        HttpInterface api = HttpClientRest.httpInterface(new NetworkModule(app, null).provideHttpClient());

        assertEquals(401, api.serverTime().execute().code());
        shadowOf(Looper.getMainLooper()).idle();
        updates.awaitCount(1);

        assertEquals(SessionRefresher.Update.REFRESHED, updates.values().get(0));
        assertEquals("local-access-token", prefs.getString("access_token", ""));
        assertEquals(200, api.serverTime().execute().code());
    }
}
