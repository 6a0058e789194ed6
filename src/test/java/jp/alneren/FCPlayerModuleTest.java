package jp.alneren;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.app.dream11.dream11.DreamApplication;
import com.dorvero.ng.AdServerStandIn;
import com.facebook.react.ReactInstanceManager;

import o.AdsEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    private static final AdServerStandIn adServer = new AdServerStandIn();

    @BeforeClass
    public static void startAdServer() throws Exception {
        adServer.start();
    }

    @AfterClass
    public static void stopAdServer() {
        adServer.stop();
    }

    /**
     * The ad SDK's account comes from JS (initializeVMAX); its null check names the secret through a
     * hidden string whose table the code leaves empty, so the account is never set, the ad SDK never
     * initialised and no ad query reaches the ad server.
     */
    @Test
    public void theAdAccountFromJsStopsAtTheHiddenParameterName() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        FCPlayerModule module = manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class);

        try {
            module.initializeVMAX(1234, "app-1", "secret-1");
            fail("the hidden parameter name decodes from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // stops here
        }
        assertNull(AdsEnvironment.getInstance().getVmaxAccountInfo());
        Thread.sleep(200);
        assertTrue(adServer.queries().isEmpty());
    }
}
