package jp.alneren.fancodeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alneren.video.csl.StreamSessionServer;
import com.alneren.video.players.alneren.ExoPlayerView;
import com.alneren.video.quickmarkview.QuickMarkView;
import com.alneren.video.quickmarkview.WatermarkServer;
import com.alneren.video.session.VideoSessionState;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import o.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNFCVideoPlayerTest {

    @Test
    public void videoSourceFromJsIsPlayedAndAnUnreadableFileEndsTheSessionWithAnError() throws Exception {
        // an empty file: the player attaches, media3 finds no format, and the error goes to JS
        ReactApplicationContext context = play(new HashMap<>());
        // media3 reads the file on its own thread: wait for its error to reach JS
        List<String> events = events(context);
        for (int i = 0; i < 250 && !events.contains("onError"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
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

    private static Map<String, Object> watermarked(ServerSocket media, String wmUrl, String key) {
        Map<String, Object> source = new HashMap<>();
        // a media host that never answers: the content stays loading while the mark shows
        source.put("url", "http://localhost:" + media.getLocalPort() + "/clip.mp4");
        source.put("wm", Map.of("enabled", true, "wmToken", "viewer-42", "wmUrl", wmUrl, "wmKey", key));
        return source;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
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
}
