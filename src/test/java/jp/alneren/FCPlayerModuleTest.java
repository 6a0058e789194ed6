package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alneren.video.base.VideoSource;
import com.app.dream11.dream11.DreamApplication;
import com.dorvero.ng.AdServerStandIn;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;

import java.util.List;
import java.util.Map;

import o.AdsEnvironment;
import o.VideoModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    /**
     * Static so the static class-level setup and teardown methods can reach it.
     */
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
        // The module is looked up on the current context, so the context is created first.
        manager.createReactContextInBackground();
        FCPlayerModule module = manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class);

        try {
            module.initializeVMAX(1234, "app-1", "secret-1");
            fail("the hidden parameter name decodes from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // stops here
        }
        // The failure happens before any account info is stored.
        assertNull(AdsEnvironment.getInstance().getVmaxAccountInfo());
        // Gives any asynchronous ad request time to arrive, so the empty check below cannot pass
        // merely because a query is still in flight.
        Thread.sleep(200);
        assertTrue(adServer.queries().isEmpty());
    }

    @Test
    public void preCachedVideosQueueForThePlayerOncePerSource() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        FCPlayerModule module = manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class);

        String first = "https://video.example/match-12/highlights.m3u8";
        String second = "https://video.example/match-12/interview.m3u8";
        // The third entry repeats v1 with the same URL as the first.
        module.preCacheVideos(Arguments.fromList(List.of(
                Map.of("videoId", "v1", "url", first),
                Map.of("videoId", "v2", "url", second),
                Map.of("videoId", "v1", "url", first))));

        List<VideoSource> queued = VideoModule.getInstance().getPreloader().cachedSources();
        // With input order first, second, first, the expected tail is [second, first]. Together
        // with the count check below, this shows the repeat moved first to the end instead of
        // adding a second copy.
        assertEquals(second, queued.get(queued.size() - 2).getUrlText());
        assertEquals(first, queued.get(queued.size() - 1).getUrlText());
        assertEquals(1, queued.stream().filter(s -> first.equals(s.getUrlText())).count());
    }
}
