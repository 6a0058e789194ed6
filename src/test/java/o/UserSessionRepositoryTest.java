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

import common.DeviceInfoLoader;
import common.SessionRefresher;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G2: a refused access token is renewed through the session repository's refresh-token call. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionRepositoryTest {

    /** Up before the application is created, so the app's services are built on its URL. */
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void stop() {
        SessionRefresher.getInstance().setRefreshAction(null);
    }

    @Test
    public void aRefusedTokenIsRenewedAndTheRetriedCallCarriesTheNewToken() throws Exception {
        backend.refuseToken("old-token");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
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
