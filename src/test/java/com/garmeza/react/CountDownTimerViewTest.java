/*
 * Checks the countdown text view that the registered manager creates under its JS name. The view
 * shows the time left until matchStartTime, with the given prefix and suffix. An unparsable time
 * falls back to zero, and the countdown starts once a valid time arrives while the view is shown.
 * The React context and its view managers come from the application's React host before the view
 * is created.
 */
package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerViewTest {

    @Test
    @SuppressWarnings("unchecked")
    public void registeredManagerShowsTimeLeftWithAffixes() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        // Builds the registered managers for this context, which the lookup by name on the next
        // line relies on.
        manager.getOrCreateViewManagers(context);
        ViewManager<TextView, ?> timer = (ViewManager<TextView, ?>) manager.createViewManager("CountDownTimerText");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> props = new HashMap<>();
        // 90 * 60_000 + 30_000 = 5,430,000 ms ahead, that is 1 h 30 m 30 s; seconds are not shown
        // yet, so the expected text is "1h 30m" after the prefix and the empty suffix.
        props.put("matchStartTime", String.valueOf(System.currentTimeMillis() + 90 * 60_000L + 30_000L));
        props.put("prefix", "Starts in ");
        props.put("suffix", "");
        TextView view = timer.createView(1, new ThemedReactContext(context, activity), Arguments.makeNativeMap(props));
        activity.setContentView(view);
        assertEquals("Starts in 1h 30m", view.getText().toString());

        // A non-numeric start time; once seconds are shown, the text is expected to read "Starts
        // in 0s".
        timer.updateProperties(view, Arguments.makeNativeMap(Map.of("matchStartTime", "abc")));
        timer.setProperty(view, "shouldShowSeconds", true);
        // Swapping the content view out and back detaches and reattaches the timer, and the text
        // is read only after that reattach.
        activity.setContentView(new android.widget.FrameLayout(activity));
        activity.setContentView(view);
        assertEquals("Starts in 0s", view.getText().toString());

        // JS gives the shown timer its end time afterwards: the countdown runs.
        timer.updateProperties(view, Arguments.makeNativeMap(Map.of("matchStartTime",
                String.valueOf(System.currentTimeMillis() + 90 * 60_000L + 30_000L))));
        // The check uses startsWith because seconds are now shown, and their value depends on when
        // the check runs.
        assertTrue(ChatHost.idleUntil(() -> view.getText().toString().startsWith("Starts in 1h 30m")));
    }
}
