package jp.alneren.fancodeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.find;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import app.AdBreakManager;
import app.PreRollAdBreakManager;
import app.TimerBasedMidRollAdBreakManager;
import app.VodMidRollAdBreakManager;

import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.csl.StreamSessionServer;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.players.alneren.ExoPlayerView;
import com.alneren.video.quickmarkview.QuickMarkView;
import com.alneren.video.quickmarkview.WatermarkServer;
import com.alneren.video.session.VideoSessionState;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.dream11.DreamApplication;
import com.dorvero.ng.AdServerStandIn;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.core.VmaxRegistry;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager;
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo;
import com.dorvero.viewability.VmaxOM;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jp.alneren.FCPlayerManager;
import jp.alneren.FCPlayerModule;

import o.SessionManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

@RunWith(RobolectricTestRunner.class)
public class RNFCVideoPlayerTest {

    @Test
    public void videoSourceFromJsIsPlayedAndAnUnreadableFileEndsTheSessionWithAnError() throws Exception {
        // an empty file: the player attaches, media3 finds no format, and the error goes to JS
        ReactApplicationContext context = play(new HashMap<>());
        // media3 reads the file on its own thread and notices its error in the player's periodic work
        // (on the clock): advance the clock until the error reaches JS
        List<String> events = events(context);
        for (int i = 0; i < 250 && !events.contains("onError"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            events = events(context);
        }
        assertTrue(events.indexOf("playerAttached") >= 0);
        assertEquals(events.size() - 1, events.indexOf("onError"));
        assertEquals(VideoSessionState.FINISHED, SessionManager.getVideoSession().getState());
    }

    @Test
    public void vmaxPreRollIsRequestedBeforeTheContent() throws Exception {
        Map<String, Object> source = new HashMap<>();
        source.put("csai", Map.of("enabled", true, "provider", "VMAX", "extraData", Map.of("preRollEnabled", true)));
        List<String> events = playFromJs(source);
        // the ad SDK fills no ad here, so the pre-roll path ends and the content goes on
        assertTrue(events.indexOf("preroll_loading_start") >= 0);
        assertTrue(events.indexOf("preroll_loading_end") > events.indexOf("preroll_loading_start"));
    }

    /**
     * The ad account is a hidden value (FCPlayerModule.decodeText, and VmaxAccountInfo decodes a hidden
     * parameter name when made), so the ad manager never initialises the ad SDK. Here the test does
     * what the ad manager's initialize does with an account: registers the VAST ad type and the OM
     * viewability module and initialises the SDK with the test's own account. The pre-roll break
     * manager, handed the source's custom data before that (as the ad manager hands it), then requests
     * its tag with the app's version, and the ad server's VAST fill (no OM parameters) is shown and
     * played to its end: its layout shows the Ad label, the countdown, the sound button and, the ad being
     * skippable from its start (offset 0), Skip.
     */
    @Test
    public void withAnAccountThePreRollRequestsAndPlaysTheAdServersVastFill() throws Exception {
        byte[] clip = silentWav(8000);
        HttpServer media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, clip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(clip);
            }
        });
        media.start();
        AdServerStandIn adServer = new AdServerStandIn();
        adServer.start();
        try {
            String base = "http://localhost:" + media.getAddress().getPort();
            adServer.fill("<VAST version=\"3.0\"><Ad id=\"ad-1\"><InLine><AdSystem>stand-in</AdSystem><AdTitle>Pre-roll</AdTitle>"
                    + "<Impression><![CDATA[" + base + "/imp]]></Impression><Creatives><Creative><Linear skipoffset=\"00:00:00\"><Duration>00:00:01</Duration>"
                    + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\"><![CDATA["
                    + base + "/ad.mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
            DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PreRollAdBreakManager preRoll = new PreRollAdBreakManager(new WeakReference<>(activity));
            List<String> events = new CopyOnWriteArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            View[] ad = new View[1];
            preRoll.setListener(new AdBreakManager.AdEventListener() {
                public void onAdBreakStart(Map<String, ?> data) { events.add("adBreakStart"); }
                public void onAdBreakEnd(String position, Map<String, ?> data) { events.add("adBreakEnd"); }
                public void onAdStarted(Map<String, ?> data) { events.add("adStarted"); ad[0] = container.getChildAt(0); }
                public void onAdEnded(Map<String, ?> data) { events.add("adEnded"); }
                public void onAdError(VmaxError error) { events.add("adError"); }
                public void onAdClicked(Map<String, ?> data) { events.add("adClicked"); }
            });
            preRoll.setCustomData(Map.of("sport", "cricket"));

            VmaxRegistry.getInstance().addVmaxAd(VmaxAdInstreamVideo.class);
            VmaxRegistry.getInstance().registerViewability(VmaxOM.class);
            CountDownLatch initialised = new CountDownLatch(1);
            VmaxManager.getInstance().initialize("1234", "app-1", "secret-1", app, new VmaxManager.InitializationStatusListener() {
                public void onSuccess() { initialised.countDown(); }
                public void onFailure(VmaxError error) { }
            });
            assertTrue(initialised.await(10, TimeUnit.SECONDS));
            preRoll.setVastTags(List.of("preroll1"));
            for (int i = 0; i < 250 && !preRoll.isReady(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            JSONObject query = adServer.queries().get(0);
            assertEquals("preroll1", query.getJSONArray("imp").getJSONObject(0).getString("tagid"));
            assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                    query.getJSONObject("app").getString("ver"));

            activity.setContentView(container);
            preRoll.setAdContainer(new WeakReference<>(container));
            preRoll.startPreRoll(30000);
            for (int i = 0; i < 250 && !events.contains("adBreakEnd"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(List.of("adBreakStart", "adStarted", "adEnded", "adBreakEnd"), events);
            util.OnScreen.layout(ad[0]);
            assertEquals("Ad", ((TextView) shownIn(ad[0], "VastAdProgressLabel")).getText().toString());
            assertTrue(((TextView) shownIn(ad[0], "VideoAdProgressCount")).getText().toString().matches("\\d+:\\d\\d"));
            assertNotNull(((ImageView) shownIn(ad[0], "VideoAdVolumeIcon")).getDrawable());
            assertEquals("Skip", ((TextView) shownIn(ad[0], "VideoAdSkipElement")).getText().toString());
        } finally {
            media.stop(0);
            adServer.stop();
        }
    }

    /** An ad space the handler tears down (its host screen went) no longer holds its request advisors. */
    @Test
    public void aDestroyedAdSpaceIsNoLongerSubscribedToTheRequestAdvisors() throws Exception {
        AdServerStandIn adServer = new AdServerStandIn();
        adServer.start();
        try {
            CountDownLatch initialised = new CountDownLatch(1);
            VmaxManager.getInstance().initialize("1234", "app-1", "secret-1", RuntimeEnvironment.getApplication(),
                    new VmaxManager.InitializationStatusListener() {
                        public void onSuccess() { initialised.countDown(); }
                        public void onFailure(VmaxError error) { }
                    });
            assertTrue(initialised.await(10, TimeUnit.SECONDS));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            VmaxAdSpace space = VmaxManager.getInstance().createVmaxAdSpace("preroll1", activity);
            assertNotNull(VmaxRequestAdvisorManager.getInstance().getAdvisorList(space));
            space.onDestroy();
            assertNull(VmaxRequestAdvisorManager.getInstance().getAdvisorList(space));
        } finally {
            adServer.stop();
        }
    }

    /** A VOD mid-roll at 30 s: the viewer seeks from 10 s to 45 s, and the break at 30 s starts (no ad is ready, so it ends at once). */
    @Test
    public void aVodMidRollBreaksAtACuePointTheViewerSeeksPast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExoPlayerView player = new ExoPlayerView(activity);
        VodMidRollAdBreakManager vod = new VodMidRollAdBreakManager(new WeakReference<>(activity), player, List.of(30, 60), 0);
        List<String> breaks = new CopyOnWriteArrayList<>();
        vod.setListener(breakEnds(breaks));
        player.sendEvent("progress", new HashMap<>(Map.of("playheadPosition", 10_000)));
        player.sendEvent("progress", new HashMap<>(Map.of("playheadPosition", 45_000)));
        assertEquals(1, breaks.size());
    }

    /** Timer mid-rolls every second: the first break finds no ad loaded and ends, and the next one still comes. */
    @Test
    public void aTimerMidRollWithNoAdLoadedYetStillBreaksAgainAtTheNextInterval() throws Exception {
        AdServerStandIn adServer = new AdServerStandIn();
        adServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerBasedMidRollAdBreakManager timer = new TimerBasedMidRollAdBreakManager(new WeakReference<>(activity), new ExoPlayerView(activity), 1, 0);
        try {
            List<String> breaks = new CopyOnWriteArrayList<>();
            timer.setListener(breakEnds(breaks));
            timer.start(List.of(new VMAXVastTag("midroll1", "VAST")));
            assertTrue(ChatHost.idleUntil(() -> breaks.size() >= 2));
        } finally {
            timer.reset();
            adServer.stop();
        }
    }

    private static AdBreakManager.AdEventListener breakEnds(List<String> breaks) {
        return new AdBreakManager.AdEventListener() {
            public void onAdBreakStart(Map<String, ?> data) { }
            public void onAdBreakEnd(String position, Map<String, ?> data) { breaks.add("end"); }
            public void onAdStarted(Map<String, ?> data) { }
            public void onAdEnded(Map<String, ?> data) { }
            public void onAdError(VmaxError error) { }
            public void onAdClicked(Map<String, ?> data) { }
        };
    }

    @Test
    public void aStreamSessionTheServerRefusesStopsPlaybackWithAnInvalidSessionError() throws Exception {
        StreamSessionServer server = new StreamSessionServer();
        // a media host that takes the connection and never answers: the content stays loading
        try (ServerSocket media = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.refuse("csl-1");
            Map<String, Object> source = new HashMap<>();
            // ttl 0: the session is extended at once and again after each answer
            source.put("session", Map.of("baseUrl", server.start(), "sessionId", "csl-1", "ttl", 0));
            source.put("contextParams", Map.of("userId", "42"));
            source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
            ReactApplicationContext context = play(source);

            String errorCode = null;
            for (int i = 0; i < 200 && errorCode == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                // after the third refusal the session is given up: an INVALID_SESSION error goes to JS
                for (ReactContext.JSCall call : context.getJSCalls()) {
                    if (call.getMethod().equals("receiveEvent") && "onError".equals(call.getArgs().get(1))) {
                        Object code = ((ReadableMap) call.getArgs().get(2)).toHashMap().get("errorCode");
                        if ("INVALID_SESSION".equals(code)) errorCode = (String) code;
                    }
                }
            }
            StreamSessionServer.Call first = server.calls().get(0);
            assertEquals("PUT", first.method);
            assertEquals("42", first.body.getString("userId"));
            assertEquals(3, puts(server));
            assertEquals("INVALID_SESSION", errorCode);
            assertEquals(VideoSessionState.FINISHED, SessionManager.getVideoSession().getState());
        } finally {
            server.stop();
        }
    }

    /** A newer stream session after an older one: the older one's end leaves the newer's polling and stored id alone. */
    @Test
    public void anOlderSessionsEndLeavesTheNewerSessionPolling() throws Exception {
        StreamSessionServer server = new StreamSessionServer();
        try {
            String url = server.start();
            ExoPlayerView view = new ExoPlayerView(Robolectric.buildActivity(Activity.class).setup().get());
            // ttl 3: each session is extended every second
            VideoSource first = new VideoSource();
            first.setSessionDetails(new SessionDetails(url, "csl-1", 3));
            VideoSource second = new VideoSource();
            second.setSessionDetails(new SessionDetails(url, "csl-2", 3));
            CSLSessionHandler older = new CSLSessionHandler("42", first, view);
            for (int i = 0; i < 250 && !"csl-1".equals(older.getPrefs().getString("SESSION_ID_KEY", null)); i++) Thread.sleep(20);
            new CSLSessionHandler("42", second, view);
            for (int i = 0; i < 250 && !"csl-2".equals(older.getPrefs().getString("SESSION_ID_KEY", null)); i++) Thread.sleep(20);

            older.endSession();
            // the newer handler ended csl-1 when it started; the older's end deletes it once more
            for (int i = 0; i < 250 && calls(server, "DELETE", "csl-1") < 2; i++) Thread.sleep(20);
            int puts = calls(server, "PUT", "csl-2");
            for (int i = 0; i < 200 && calls(server, "PUT", "csl-2") == puts; i++) Thread.sleep(20);

            assertTrue(calls(server, "PUT", "csl-2") > puts);
            assertEquals("csl-2", older.getPrefs().getString("SESSION_ID_KEY", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWatermarkedSourceShowsTheViewersSignedMarkAndAMarkSignedWithAnotherKeyIsReported() throws Exception {
        WatermarkServer server = new WatermarkServer("wm-key");
        try (ServerSocket media = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            String url = server.start();
            play(watermarked(media, url, "wm-key"));
            QuickMarkView mark = find(lastView, QuickMarkView.class);
            for (int i = 0; i < 250 && mark.getShownSurface() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            }
            assertEquals(WatermarkServer.SURFACE_WIDTH, mark.getShownSurface().getWidth());
            assertEquals(WatermarkServer.FIRST_SURFACE_HEIGHT, mark.getShownSurface().getHeight());
            assertEquals("viewer-42", server.queries().get(0).get("token"));
            assertEquals("v1", server.queries().get(0).get("tag"));

            // the source's key is not the one the service signs with: the mark is refused and the
            // player view's listeners (the analytics tracker in the app) get onWMError
            play(watermarked(media, url, "old-key"));
            List<Object> errors = new CopyOnWriteArrayList<>();
            find(lastView, ExoPlayerView.class).addEventListener(event -> {
                if (event.getName().equals("onWMError")) errors.add(event.getParam("errorMessage"));
            });
            for (int i = 0; i < 250 && errors.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            }
            assertEquals("pullModeInvalidBlob_timeline signature mismatch", errors.get(0));
            assertEquals(null, find(lastView, QuickMarkView.class).getShownSurface());
        } finally {
            server.stop();
        }
    }

    /**
     * JS pre-caches a video (FCPlayerModule.preCacheVideos): its start is fetched into the player's
     * media cache; when JS then plays it, the player reads it from the cache and fetches nothing again.
     */
    @Test
    public void aPreCachedVideoIsFetchedOnceAndPlayedFromTheCache() throws Exception {
        byte[] clip = silentWav(8000);
        AtomicInteger fetches = new AtomicInteger();
        HttpServer media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/clip.wav", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, clip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(clip);
            }
        });
        media.start();
        try {
            String url = "http://localhost:" + media.getAddress().getPort() + "/clip.wav";
            DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
            ReactInstanceManager manager = app.getReactHost().getInstanceManager();
            manager.createReactContextInBackground();
            manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class)
                    .preCacheVideos(Arguments.fromList(List.of(Map.of("videoId", "v1", "url", url))));
            for (int i = 0; i < 1000 && fetches.get() == 0; i++) Thread.sleep(20);

            Map<String, Object> source = new HashMap<>();
            source.put("url", url);
            ReactApplicationContext context = play(source);
            List<String> events = events(context);
            for (int i = 0; i < 1000 && !events.contains("play") && !events.contains("onError"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                events = events(context);
            }
            assertTrue(events.toString(), events.contains("play"));
            assertEquals(1, fetches.get());
        } finally {
            media.stop(0);
        }
    }

    /**
     * JS tunes the player (FCPlayerModule.setExoPlayerConfig) before a video plays: the player's track
     * selection takes JS's bandwidth fraction. Of a stream's two audio renditions in one group it picks
     * the higher one that its share of the bandwidth estimate carries: with JS's tiny share the lower one
     * (media3's default share of the same estimate carries the higher one).
     */
    @Test
    public void aVideoPlayedAfterJsSetsThePlayerConfigSelectsItsTracksWithJsBandwidthFraction() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class)
                .setExoPlayerConfig(Arguments.makeNativeMap(Map.of("bandwidthFraction", 0.001)));
        // a media host that never answers: the content stays loading
        try (ServerSocket media = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Map<String, Object> source = new HashMap<>();
            source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
            play(source);
            ExoPlayer player = find(lastView, ExoPlayerView.class).getExoPlayer();
            RendererCapabilities[] renderers = new RendererCapabilities[player.getRendererCount()];
            for (int i = 0; i < renderers.length; i++) renderers[i] = player.getRenderer(i).getCapabilities();
            Format.Builder pcm = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_RAW)
                    .setPcmEncoding(C.ENCODING_PCM_16BIT).setChannelCount(1).setSampleRate(8000);
            TrackGroup renditions = new TrackGroup(pcm.setAverageBitrate(64_000).build(), pcm.setAverageBitrate(128_000).build());
            TrackSelectorResult result = player.getTrackSelector().selectTracks(renderers,
                    new TrackGroupArray(renditions), new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY);
            ExoTrackSelection audio = Arrays.stream(result.selections).filter(Objects::nonNull).findFirst().get();
            assertEquals(2, audio.length());
            // the first evaluation, as a stream's chunk source makes it before its first chunk
            audio.updateSelectedTrack(0, 0, C.TIME_UNSET, List.of(), new MediaChunkIterator[] {MediaChunkIterator.EMPTY, MediaChunkIterator.EMPTY});
            assertEquals(64_000, audio.getSelectedFormat().bitrate);
        }
    }

    /**
     * The app goes to the background and comes back: a video left playing plays on, and one the viewer
     * paused (JS playVideo with false) stays paused.
     */
    @Test
    public void aVideoTheViewerPausedStaysPausedWhenTheAppComesBack() throws Exception {
        // a media host that never answers: the content stays loading
        try (ServerSocket media = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Map<String, Object> source = new HashMap<>();
            source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
            play(source);
            ReactInstanceManager manager = ((DreamApplication) RuntimeEnvironment.getApplication()).getReactHost().getInstanceManager();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            manager.onHostPause(host);
            manager.onHostResume(host);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(VideoSessionState.PLAYING, SessionManager.getVideoSession().getState());

            ((FCPlayerManager) manager.createViewManager("RNFCVideoPlayer"))
                    .receiveCommand(lastView, FCPlayerManager.COMMAND_PLAY_VIDEO, Arguments.fromList(List.of(false, source)));
            manager.onHostPause(host);
            manager.onHostResume(host);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(VideoSessionState.PAUSED, SessionManager.getVideoSession().getState());
        }
    }

    /** JS gives a stream session without a ttl: the session is left out and the video plays. */
    @Test
    public void aSourceWhoseStreamSessionHasNoTtlIsStillPlayed() throws Exception {
        try (ServerSocket media = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Map<String, Object> source = new HashMap<>();
            source.put("session", Map.of("baseUrl", "http://localhost:" + media.getLocalPort() + "/", "sessionId", "csl-1"));
            source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
            List<String> events = playFromJs(source);
            assertTrue(events.toString(), events.contains("playerAttached"));
        }
    }

    /** The view tagged [tag] in [root], shown (it and its parents), with a size, inside [root]. */
    private static View shownIn(View root, String tag) {
        View view = root.findViewWithTag(tag);
        int left = 0, top = 0;
        for (View v = view; v != root; v = (View) v.getParent()) {
            assertEquals(View.VISIBLE, v.getVisibility());
            left += v.getLeft();
            top += v.getTop();
        }
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && left >= 0 && top >= 0
                && left + view.getWidth() <= root.getWidth() && top + view.getHeight() <= root.getHeight());
        return view;
    }

    /** A WAV file of one second of silence (16-bit mono PCM). */
    private static byte[] silentWav(int sampleRate) {
        int dataSize = sampleRate * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private static Map<String, Object> watermarked(ServerSocket media, String wmUrl, String key) {
        Map<String, Object> source = new HashMap<>();
        // a media host that never answers: the content stays loading while the mark shows
        source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
        source.put("wm", Map.of("enabled", true, "wmToken", "viewer-42", "wmUrl", wmUrl, "wmKey", key));
        return source;
    }


    private static int calls(StreamSessionServer server, String method, String sessionId) {
        int n = 0;
        for (StreamSessionServer.Call call : server.calls()) {
            if (call.method.equals(method) && call.body.optString("sessionId").equals(sessionId)) n++;
        }
        return n;
    }

    private static int puts(StreamSessionServer server) {
        int n = 0;
        for (StreamSessionServer.Call call : server.calls()) if (call.method.equals("PUT")) n++;
        return n;
    }

    /** The JS side's part: a RNFCVideoPlayer view from the registered view manager, given a video source. */
    private static List<String> playFromJs(Map<String, Object> source) throws Exception {
        return events(play(source));
    }

    private static List<String> events(ReactApplicationContext context) {
        List<String> events = new ArrayList<>();
        for (ReactContext.JSCall call : context.getJSCalls()) {
            if (call.getMethod().equals("receiveEvent")) events.add((String) call.getArgs().get(1));
        }
        return events;
    }

    private static RNFCVideoPlayer lastView;

    @SuppressWarnings("unchecked")
    private static ReactApplicationContext play(Map<String, Object> source) throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        manager.getOrCreateViewManagers(context);
        ViewManager<RNFCVideoPlayer, ?> players = (ViewManager<RNFCVideoPlayer, ?>) manager.createViewManager("RNFCVideoPlayer");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        source.putIfAbsent("url", File.createTempFile("clip", ".mp4").toURI().toString());
        source.put("videoId", "v1");
        RNFCVideoPlayer view = players.createView(1, new ThemedReactContext(context, activity),
                Arguments.makeNativeMap(Map.of("videoSource", source)));
        activity.setContentView(view);
        lastView = view;
        shadowOf(Looper.getMainLooper()).idle();
        return context;
    }

    /**
     * One extension of the stream session is lost on the network (the server drops the connection
     * without an answer): the polling goes on, so when the server then refuses the session three
     * times the INVALID_SESSION error still reaches JS.
     */
    @Test
    public void aStreamSessionExtensionLostOnTheNetworkOnceStillEndsWithAnInvalidSessionError() throws Exception {
        AtomicInteger puts = new AtomicInteger();
        CountDownLatch deleted = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sessionmanagement/sessions/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestMethod().equals("PUT") && puts.incrementAndGet() == 1) {
                // the first extension: the connection is closed with no answer
                exchange.close();
                return;
            }
            if (exchange.getRequestMethod().equals("DELETE")) deleted.countDown();
            exchange.sendResponseHeaders(460, -1);
            exchange.close();
        });
        server.start();
        // a media host that takes the connection and never answers: the content stays loading
        try (ServerSocket media = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Map<String, Object> source = new HashMap<>();
            // ttl 0: the session is extended at once and again after each answer
            source.put("session", Map.of("baseUrl", "http://127.0.0.1:" + server.getAddress().getPort(), "sessionId", "csl-1", "ttl", 0));
            source.put("contextParams", Map.of("userId", "42"));
            source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
            ReactApplicationContext context = play(source);

            // the session is given up (INVALID_SESSION posted to the main thread) before it is deleted
            assertTrue(deleted.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            String errorCode = null;
            for (ReactContext.JSCall call : context.getJSCalls()) {
                if (call.getMethod().equals("receiveEvent") && "onError".equals(call.getArgs().get(1))) {
                    Object code = ((ReadableMap) call.getArgs().get(2)).toHashMap().get("errorCode");
                    if ("INVALID_SESSION".equals(code)) errorCode = (String) code;
                }
            }
            assertEquals("INVALID_SESSION", errorCode);
            assertEquals(4, puts.get());
        } finally {
            server.stop(0);
        }
    }

    /** The ad SDK's status listener is optional: initialised offline without one, the SDK returns and does not start. */
    @Test
    public void theAdSdkInitialisedOfflineWithoutAStatusListenerReturns() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VmaxManager.getInstance().initialize("1234", "app-1", "secret-1", app, null);
    }

    /**
     * The ad server answers a query with 204 No Content, as an ad server does when it has no bid: the ad
     * space is told that no ad is available (1000), as for an answer without bids, not that the request
     * failed (1005).
     */
    @Test
    public void anAdQueryAnsweredWithNoContentIsTakenAsNoAdAvailable() throws Exception {
        AdServerStandIn appConfig = new AdServerStandIn();
        appConfig.start();
        HttpServer adServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        adServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        adServer.start();
        System.setProperty(AdServerStandIn.ADSPOT_PROPERTY,
                "http://localhost:" + adServer.getAddress().getPort() + "/{accountkey}/adspot/1.0.1");
        try {
            VmaxRegistry.getInstance().addVmaxAd(VmaxAdInstreamVideo.class);
            CountDownLatch initialised = new CountDownLatch(1);
            VmaxManager.getInstance().initialize("1234", "app-1", "secret-1", RuntimeEnvironment.getApplication(),
                    new VmaxManager.InitializationStatusListener() {
                        public void onSuccess() { initialised.countDown(); }
                        public void onFailure(VmaxError error) { }
                    });
            assertTrue(initialised.await(10, TimeUnit.SECONDS));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            VmaxAdSpace space = VmaxManager.getInstance().createVmaxAdSpace("nobid1", activity);
            List<Integer> errors = new CopyOnWriteArrayList<>();
            space.addAdEventListener(new VmaxAdEventListener() {
                public void onAdReady(VmaxAdSpace adSpace) { }
                public void onAdRender(VmaxAdSpace adSpace) { }
                public void onAdError(VmaxAdSpace adSpace, VmaxError error) { errors.add(error.getErrorCode()); }
                public void onAdClose(VmaxAdSpace adSpace) { }
                public void onAdClick(VmaxAdSpace adSpace) { }
            });
            VmaxManager.getInstance().process(VmaxManager.getInstance().createAdspotRequestBuilder().addAdSpace(space).build());
            // the answer comes back on the main looper: wait for it there
            for (int i = 0; i < 100 && errors.isEmpty(); i++) {
                ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of(1000), errors);
        } finally {
            adServer.stop(0);
            appConfig.stop();
        }
    }
}
