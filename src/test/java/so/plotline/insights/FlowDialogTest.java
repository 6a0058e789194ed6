/*
 * Robolectric tests that render flow layouts built as JSON and inspect the resulting views and
 * dialogs. The layout helper builds each node, which is parsed into a Layout, ViewConfig or
 * ScreenConfig. That config is rendered through ViewFactory, FlowDialog, PipDialog or FlowManager.
 * Tests that set state on the shared SDK singleton (its redirect handler or its floating-button
 * flags) undo it in a finally block, so later tests start clean.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.find;
import static util.Views.findText;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import internal.FlowManager;
import internal.ScreenConfig;
import internal.ViewConfig;
import internal.ViewFactory;
import o.Layout;
import o.PipDialog;
import o.PlotlineSdk;
import so.plotline.insights.FlowViews.Carousel.CarouselView;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.FlowViews.VideoTileView;

/**
 * The platform Application replaces the manifest's application class, so none of the app's own
 * start-up runs in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowDialogTest {

    /**
     * Fills every field a node carries: 100 by 60, zero margin and padding, vertical, white
     * background, 14-size black text. Callers change a field by putting it again, since put
     * replaces the key; for example, the carousel test sets width -1 and height 2000. With no
     * children, layouts is an empty array.
     */
    private static JSONObject layout(String type, String value, JSONObject... children) throws Exception {
        JSONObject styles = new JSONObject().put("bgColor", "#FFFFFF").put("borderSize", 0).put("borderColor", "")
                .put("borderRadius", 0).put("fontSize", 14).put("fontColor", "#000000").put("fontSpacing", 0)
                .put("fontWeight", 400).put("lineHeight", 20).put("textDecoration", new JSONArray()).put("fontFamily", "");
        JSONArray kids = new JSONArray();
        for (JSONObject c : children) kids.put(c);
        return new JSONObject().put("offsetX", 0).put("offsetY", 0)
                .put("margin", new JSONArray("[0,0,0,0]")).put("padding", new JSONArray("[0,0,0,0]"))
                .put("width", 100).put("height", 60).put("alignX", "START").put("alignY", "TOP")
                .put("layoutDirection", "VERTICAL").put("value", value).put("layoutType", type)
                .put("layoutWeight", 1).put("layouts", kids).put("styles", styles);
    }


    @Test
    public void flowLayoutShowsItsTextView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewConfig config = new ViewConfig();
        config.layout = new Layout(layout("CONTAINER", "", layout("TEXT", "Hello flow")));
        // The parsed layout must report itself valid before any view is built from it.
        assertTrue(config.layout.valid);

        View root = ViewFactory.createView(activity, config, null);

        TextView text = find(root, TextView.class);
        assertNotNull(text);
        assertEquals("Hello flow", text.getText().toString());
    }

    /** A video tile is built with its text overlay, and with only its height given. */
    @Test
    public void videoShowsItsTextOverlayAndIsBuiltWithOnlyItsHeight() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewConfig config = new ViewConfig();
        // First case: an overlay is turned on and there is a TEXT child. The second case below has
        // only a videoHeight and no children; both must still yield a VideoTileView.
        config.layout = new Layout(layout("VIDEO", "https://video/toss.mp4", layout("TEXT", "Watch the toss"))
                .put("videoSettings", new JSONObject().put("showOverlay", true)));

        View root = ViewFactory.createView(activity, config, null);

        assertTrue(root instanceof VideoTileView);
        assertEquals("Watch the toss", find(root, TextView.class).getText().toString());

        // The same config object is reused, with only its layout replaced.
        config.layout = new Layout(layout("VIDEO", "https://video/toss.mp4")
                .put("videoSettings", new JSONObject().put("videoHeight", 1080)));
        assertTrue(ViewFactory.createView(activity, config, null) instanceof VideoTileView);
    }

    @Test
    public void floaterShowsItsTwoImages() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewConfig config = new ViewConfig();
        config.layout = new Layout(layout("CONTAINER", "", layout("IMAGE", "https://img/a.png"), layout("IMAGE", "https://img/b.png")));

        FlowDialog dialog = FlowDialog.create(activity, config, null);
        assertNotNull(dialog);
        dialog.show();

        // Each IMAGE child must become one direct child of the dialog's container.
        assertEquals(2, dialog.container.getChildCount());
        assertTrue(dialog.container.getChildAt(0) instanceof ImageView);
    }

    /** A picture-in-picture flow whose video is hidden has no content; a touch on its window is taken. */
    @Test
    public void pipWithItsVideoHiddenTakesATouch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewConfig config = new ViewConfig();
        // The video has an empty value and is hidden, so the picture-in-picture window has nothing
        // to show.
        config.layout = new Layout(layout("CONTAINER", "",
                layout("VIDEO", "").put("videoSettings", new JSONObject().put("isHidden", true))));

        PipDialog dialog = PipDialog.create(activity, null, config);
        dialog.show();

        // The arguments are downTime 0, eventTime 0, a press at (10,10) and no meta state; true
        // means some view in the window consumed the touch.
        assertTrue(dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    /** A flow screen's redirect button, with the app's redirect handler set: a tap hands the link to the handler. */
    @Test
    public void redirectButtonHandsItsLinkToTheAppsHandler() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The action field holds the link, and the REDIRECT effect marks the button as one that
        // hands the link on.
        JSONObject open = layout("BUTTON", "Open contest").put("onAction", new JSONObject().put("action", "dream11://contest/7")
                .put("target", "open_contest").put("effect", "REDIRECT").put("platform", "ANDROID"));
        ScreenConfig config = ScreenConfig.fromJson(new JSONObject().put("screenName", "promo").put("screenType", "MODAL")
                .put("layout", layout("CONTAINER", "", open)));
        List<String> redirected = new ArrayList<>();
        // The handler lives on the singleton, so the finally block below clears it even if an
        // assertion fails.
        PlotlineSdk.getInstance().redirectHandler = redirected::add;
        try {
            FlowManager.execute(activity, config, null);
            // Runs queued main-thread work so the screen's dialog is showing before it is
            // searched.
            shadowOf(Looper.getMainLooper()).idle();

            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open contest").performClick();

            assertEquals(List.of("dream11://contest/7"), redirected);
        } finally {
            PlotlineSdk.getInstance().redirectHandler = null;
        }
    }

    /**
     * The capture bar names the screen in front. Once the app has moved on to the next activity and its
     * bar shows, a screen change reaches that bar only: the SDK keeps no hold on the bar of the activity
     * left behind (nor, through it, on that activity).
     */
    @Test
    public void aScreenChangeReachesOnlyTheCaptureBarInFront() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlotlineSdk.initialize(app, "app1", "user1");
        PlotlineSdk sdk = PlotlineSdk.getInstance();
        // The screen_capture flag must be set before checkKey reads it for the capture bar.
        sdk.floatingButtonFlags = new JSONObject().put("screen_capture", true);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            sdk.setCurrentScreen("a:Home");
            FlowManager.checkKey("screen_capture");
            // a sheet came and went over the screen
            first.windowFocusChanged(false).windowFocusChanged(true);
            TextView firstName = ShadowDialog.getLatestDialog().findViewById(internal.R.id.plotlinefloatingbutton_screen_name);
            assertEquals("Home", firstName.getText().toString());
            // After the focus change exactly one dialog is showing, so regaining focus added no
            // second bar.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

            // This follows Android's switch order: the first activity pauses, the next one is
            // created, and only then is the first stopped and destroyed.
            first.pause();
            ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
            first.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            FlowManager.checkKey("screen_capture");
            next.windowFocusChanged(true);
            // The next bar's name view is taken before the screen change, so the asserts check
            // that an existing view was updated.
            TextView nextName = ShadowDialog.getLatestDialog().findViewById(internal.R.id.plotlinefloatingbutton_screen_name);
            sdk.setCurrentScreen("a:Contests");

            // As "a:Home" showed "Home", "a:Contests" must show "Contests" on the bar in front,
            // while the old bar keeps "Home".
            assertEquals("Contests", nextName.getText().toString());
            assertEquals("Home", firstName.getText().toString());
        } finally {
            // Turns the button off and clears the flags so other tests do not inherit the capture
            // bar.
            sdk.setFloatingButtonEnabled(false);
            sdk.floatingButtonFlags = null;
        }
    }

    /**
     * A full-page flow whose carousel has a fixed aspect ratio and is as tall as the screen: its dots
     * lie over the carousel's bottom, on screen, not below it.
     */
    @Test
    public void aScreenTallCarouselShowsItsDotsOnScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The carousel and both of its pages are 2000 tall, and aspectRatio 0.5 fixes its shape,
        // so its height can reach the screen's.
        JSONObject carousel = layout("CAROUSEL", "",
                layout("TEXT", "Mega contest").put("width", -1).put("height", 2000),
                layout("TEXT", "Head to head").put("width", -1).put("height", 2000))
                .put("width", -1).put("height", 2000).put("aspectRatio", 0.5);
        ScreenConfig config = ScreenConfig.fromJson(new JSONObject().put("screenName", "promo")
                .put("screenType", "FULLPAGEMODAL").put("layout", carousel));

        FlowManager.execute(activity, config, null);
        shadowOf(Looper.getMainLooper()).idle();

        CarouselView shown = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CarouselView.class);
        assertTrue(shown.getHeight() > 0);
        assertNotNull(shown.indicatorContainer);
        View dots = shown.indicatorContainer;
        // The failure message reads, for example, "dots 1900..1950 in a carousel 2000 tall".
        String where = "dots " + dots.getTop() + ".." + dots.getBottom() + " in a carousel " + shown.getHeight() + " tall";
        assertTrue(where, dots.getHeight() > 0);
        // The dots' bottom edge must not pass the carousel's height, so the dots stay within the
        // carousel rather than below it.
        assertTrue(where, dots.getBottom() <= shown.getHeight());
    }
}
