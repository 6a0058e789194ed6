package so.plotline.insights;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Map;

import common.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import so.plotline.insights.Activities.PlotlinePushActivity;
import so.plotline.insights.Network.SdkBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InAppFlowsStartTest {
    private static final SdkBackendStandIn backend = new SdkBackendStandIn();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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
                .putBoolean("should_detect_rooted_device", true)
                .putBoolean("should_detect_rooted_device_exp", true).commit();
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

        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        manager.getOrCreateViewManagers(context);
        @SuppressWarnings("unchecked")
        ViewManager<View, ?> views = (ViewManager<View, ?>) manager.createViewManager("PlotlineView");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = views.createView(1, new ThemedReactContext(context, activity),
                Arguments.makeNativeMap(Map.of("testID", "home_banner")));
        activity.setContentView(view);
        TextView shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = findText(view, "Join the mega contest");
        }
        assertNotNull(shown);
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

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The host starting the application again (the next launch of the main process). */
    private static DreamApplication relaunch(DreamApplication app) {
        DreamApplication next = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, next, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        next.onCreate();
        return next;
    }
}
