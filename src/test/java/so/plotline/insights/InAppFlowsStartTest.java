package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.find;
import static util.Views.findText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.StoriesDialog;

import com.app.dream11.R;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.time.Duration;
import java.util.Map;

import common.DeviceInfo;
import internal.ModalDialog;
import o.PlotlineSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import util.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import so.plotline.insights.Activities.PlotlinePushActivity;
import so.plotline.insights.FlowViews.Stories.StoryRecyclerView;
import so.plotline.insights.Network.SdkBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InAppFlowsStartTest {
    private static final SdkBackendStandIn backend = new SdkBackendStandIn();
    /** The app backend runs the root-detection experiment the analytics start (and with it the SDK's) waits on. */
    private static final StandInBackend appBackend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        appBackend.start(0);
        appBackend.runExperiment("should_detect_rooted_device_exp", "{\"isRootedDeviceEnabled\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        appBackend.stop();
    }

    /**
     * The app's start initialises the in-app flows SDK, whose sync sends the push click recorded before
     * and writes the backend's widgets; a PlotlineView from the React host shows its widget.
     */
    @Test
    public void appStartSendsThePushClickAndAPlotlineViewShowsTheSyncedWidget() throws Exception {
        JSONObject text = layout("TEXT", "Join the mega contest");
        JSONObject widget = new JSONObject().put("elementId", "home_banner").put("widgetId", "w-1")
                .put("widgetData", new JSONObject().put("campaignId", "c-1").put("targetId", "home_banner")
                        .put("layout", layout("CONTAINER", "").put("layouts", new JSONArray().put(text))));
        backend.widgets(new JSONArray().put(widget).toString());
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();

        // a push of the SDK was opened before this start
        Bundle push = new Bundle();
        push.putString("deepLink", "");
        push.putBoolean("isPlotline", true);
        push.putString("notificationId", "n-1");
        push.putString("campaignId", "c-9");
        Robolectric.buildActivity(PlotlinePushActivity.class,
                new Intent(app, PlotlinePushActivity.class).putExtra("bundle", push)).setup();

        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("should_detect_rooted_device", true).commit();
        relaunch(app);
        String click = null;
        for (int i = 0; i < 250 && click == null; i++) {
            Thread.sleep(20);
            for (SdkBackendStandIn.Call call : backend.calls()) {
                if (call.path.equals("/sdk/push/save-action")) click = call.body;
            }
        }
        assertNotNull(click);
        assertTrue(click.contains("\"notificationId\":\"n-1\"") && click.contains("\"action\":\"click\""));

        assertNotNull(showPlotlineView(app, 1, "home_banner", "Join the mega contest"));
    }

    /**
     * A widget's button that tracks an event: the backend starts a flow on that event, whose modal
     * screen shows over the activity in front; its end button ends the flow, which is saved.
     */
    @Test
    public void anEventTrackedByAWidgetStartsTheBackendsFlowAndItsEndIsSaved() throws Exception {
        JSONObject play = layout("BUTTON", "Play now").put("onAction", new JSONObject().put("action", "TRACK_EVENT")
                .put("target", "{\"eventName\":\"OpenedContest\"}").put("effect", "").put("platform", "ANDROID"));
        backend.widgets(new JSONArray().put(new JSONObject().put("elementId", "contest_banner").put("widgetId", "w-2")
                .put("widgetData", new JSONObject().put("campaignId", "c-2").put("targetId", "contest_banner")
                        .put("layout", layout("CONTAINER", "").put("layouts", new JSONArray().put(play))))).toString());
        JSONObject gotIt = layout("BUTTON", "Got it").put("onAction", new JSONObject().put("action", "")
                .put("target", "got_it").put("effect", "END").put("platform", "ANDROID"));
        JSONObject welcome = new JSONObject().put("screenName", "welcome").put("screenType", "MODAL")
                .put("layout", layout("CONTAINER", "").put("layouts", new JSONArray().put(layout("TEXT", "Welcome to contests")).put(gotIt)));
        backend.flow("OpenedContest", new JSONObject().put("flowId", "f-1").put("screens", new JSONArray().put(welcome)).toString());

        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        relaunchWithWidgetsSynced(app);

        showPlotlineView(app, 2, "contest_banner", "Play now").performClick();

        Dialog shown = null;
        for (int i = 0; i < 250 && !(shown instanceof ModalDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown.isShowing());
        View screen = shown.getWindow().getDecorView();
        assertNotNull(findText(screen, "Welcome to contests"));
        assertTrue(backend.calls().stream().anyMatch(c -> c.path.equals("/sdk/campaign/trigger") && c.body.contains("OpenedContest")));

        findText(screen, "Got it").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        String saved = null;
        for (int i = 0; i < 250 && saved == null; i++) {
            Thread.sleep(20);
            for (SdkBackendStandIn.Call call : backend.calls()) {
                if (call.path.equals("/sdk/flow/save-action")) saved = call.body;
            }
        }
        assertTrue(saved.contains("\"flowId\":\"f-1\"") && saved.contains("\"action\":\"END\""));
        Object click = PlotlineSdk.getInstance().getPendingEvents().stream()
                .filter(e -> e.toString().contains("\"eventType\":\"click\"")).reduce((a, b) -> b).orElse(null);
        assertTrue(click.toString().contains("\"campaignId\":\"welcome\"") && click.toString().contains("\"value\":\"got_it\""));
        assertEquals(Boolean.FALSE, PlotlineSdk.getInstance().isModalShowing());
    }

    /**
     * A STORIES widget from the backend's sync: its PlotlineView shows the strip with one thumbnail per
     * story and its title; tapping a story opens the stories dialog over the whole screen with the story's
     * title, the close mark and one progress bar per slide.
     */
    @Test
    public void aStoriesWidgetShowsItsStoriesAndOpensOne() throws Exception {
        JSONArray stories = new JSONArray().put(story("s1", "Toss report")).put(story("s2", "Playing XI"));
        backend.widgets(new JSONArray().put(new JSONObject().put("elementId", "match_stories").put("widgetId", "w-3")
                .put("displayType", "STORIES").put("widgetData", stories)).toString());
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        relaunchWithWidgetsSynced(app);

        View view = plotlineView(app, 3, "match_stories");
        StoryRecyclerView strip = null;
        for (int i = 0; i < 250 && (strip == null || strip.getChildCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            strip = find(view, StoryRecyclerView.class);
        }
        assertTrue(findText(strip.getChildAt(0), "Toss report").getWidth() > 0);
        assertTrue(findText(strip.getChildAt(1), "Playing XI").getWidth() > 0);

        strip.getChildAt(0).performClick();
        Dialog shown = null;
        for (int i = 0; i < 250 && !(shown instanceof StoriesDialog); i++) {
            Thread.sleep(20);
            // one task at a time: the dialog slides its window's decor in, an animation Robolectric's
            // view shadow cannot step (a decor's parent is no view), so it is stopped once the dialog shows
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            shown = ShadowDialog.getLatestDialog();
        }
        StoriesDialog dialog = (StoriesDialog) shown;
        View window = dialog.getWindow().getDecorView();
        window.clearAnimation();
        // the slide's picture loads (Glide, on its own threads) and its page is laid out again
        ImageView picture = null;
        for (int i = 0; i < 250 && (picture == null || picture.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            picture = window.findViewById(R.id.story_image);
        }
        util.OnScreen.layout(window);
        try {
            assertFalse(dialog.getWindow().isFloating());
            assertEquals(app.getResources().getDisplayMetrics().widthPixels, dialog.storyFrame.getWidth());
            assertEquals("Toss report", dialog.storyTitle.getText().toString());
            assertTrue(dialog.storyTitle.getTextSize() > 0 && dialog.storyTitle.getHeight() > 0);
            assertTrue(dialog.closeButton.getBackground() != null && dialog.closeButton.getWidth() > 0);
            View lastBar = dialog.progressContainer.getChildAt(1);
            assertTrue(lastBar.getWidth() > 0 && lastBar.getRight() <= dialog.progressContainer.getWidth());
        } finally {
            dialog.dismiss();
        }
    }

    /** A slide's picture: a 1x1 PNG. */
    private static final String PICTURE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC";

    private static JSONObject story(String id, String title) throws Exception {
        JSONArray slides = new JSONArray();
        for (String slide : new String[]{id + "-a", id + "-b"}) {
            slides.put(new JSONObject().put("slideId", slide).put("duration", 5000).put("slideType", "IMAGE")
                    .put("backgroundUrl", PICTURE).put("overlayLayout", layout("CONTAINER", "")));
        }
        return new JSONObject().put("storyId", id).put("thumbnailImg", "").put("storyTitle", title)
                .put("userFilters", new JSONArray()).put("slidesData", slides);
    }


    private static JSONObject layout(String type, String value) throws Exception {
        JSONObject styles = new JSONObject().put("bgColor", "#FFFFFF").put("borderSize", 0).put("borderColor", "")
                .put("borderRadius", 0).put("fontSize", 14).put("fontColor", "#000000").put("fontSpacing", 0)
                .put("fontWeight", 400).put("lineHeight", 20).put("textDecoration", new JSONArray()).put("fontFamily", "");
        return new JSONObject().put("offsetX", 0).put("offsetY", 0)
                .put("margin", new JSONArray("[0,0,0,0]")).put("padding", new JSONArray("[0,0,0,0]"))
                .put("width", 100).put("height", 60).put("alignX", "START").put("alignY", "TOP")
                .put("layoutDirection", "VERTICAL").put("value", value).put("layoutType", type)
                .put("layoutWeight", 1).put("layouts", new JSONArray()).put("styles", styles);
    }

    /** A PlotlineView made by JS (the React host's view manager) for [testID], shown; its text [text] once it appears (null if never). */
    private static TextView showPlotlineView(DreamApplication app, int tag, String testID, String text) throws InterruptedException {
        View view = plotlineView(app, tag, testID);
        TextView shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = findText(view, text);
        }
        return shown;
    }

    /** A PlotlineView made by JS (the React host's view manager) for [testID], shown in a fragment activity as the React host's. */
    private static View plotlineView(DreamApplication app, int tag, String testID) {
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        manager.getOrCreateViewManagers(context);
        @SuppressWarnings("unchecked")
        ViewManager<View, ?> views = (ViewManager<View, ?>) manager.createViewManager("PlotlineView");
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = views.createView(tag, new ThemedReactContext(context, activity),
                Arguments.makeNativeMap(Map.of("testID", testID)));
        activity.setContentView(view);
        return view;
    }


    /** The SDK on (the server's experiment), the app launched again, and the backend's widgets synced at its init. */
    private static void relaunchWithWidgetsSynced(DreamApplication app) throws InterruptedException {
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("should_detect_rooted_device", true).commit();
        int before = backend.calls().size();
        relaunch(app);
        for (int i = 0; i < 250 && backend.calls().stream().skip(before).noneMatch(c -> c.path.equals("/sdk/init")); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300); // the answer's widgets are written right after it arrives
    }

    /** The host starting the application again (the next launch of the main process). */
    private static DreamApplication relaunch(DreamApplication app) throws InterruptedException {
        // the next launch reads the experiment as this launch's fetch listeners copied it
        for (int i = 0; i < 250 && !app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean("should_detect_rooted_device_exp", false); i++) {
            Thread.sleep(20);
        }
        return Host.relaunch(app);
    }
}
