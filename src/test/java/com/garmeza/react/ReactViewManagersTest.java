/*
 * Creates views through the registered React view managers by their JS names, passing props as
 * native maps, then checks what reaches each view. The tests cover the pager animation's splash
 * and first-page event, the wrapper view's test id, how the dream list binds pooled cells and
 * keeps per-list state, and the shimmer views' props. A fresh React context and activity are set
 * up before each test, and every view is made through the shared create helper.
 */
package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.find;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.garmeza.react.bridge.NativeShimmerView;
import com.garmeza.react.dreamlist.DreamListCell;
import com.obtavo.PlotlineWrapperView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.AnalyticsTracker;
import common.SelectionEvent;
import so.plotline.insights.PlotlineWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JS side's part for the registered view managers: views made by name, given props as JS sends them. */
@RunWith(RobolectricTestRunner.class)
public class ReactViewManagersTest {

    /**
     * Set anew before each test; shared by the create helper and by the tests that look up a
     * manager directly.
     */
    private ReactInstanceManager manager;
    private ReactApplicationContext context;
    private Activity activity;

    @Before
    public void viewManagersFromTheReactHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        context = (ReactApplicationContext) manager.getCurrentReactContext();
        manager.getOrCreateViewManagers(context);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V create(String name, Map<String, Object> props) {
        // V is inferred from the caller's assignment, so a name whose views are of another type
        // fails with a ClassCastException at the call site, not here.
        ViewManager<V, ?> viewManager = (ViewManager<V, ?>) manager.createViewManager(name);
        // Every view gets tag 1 and its own themed context over the shared React context and
        // activity.
        return viewManager.createView(1, new ThemedReactContext(context, activity), Arguments.makeNativeMap(props));
    }

    @Test
    public void pagerAnimationPlaysTheLocaleSplashAndReportsItsFirstPage() throws Exception {
        List<SelectionEvent> events = new ArrayList<>();
        // The sink collects the analytics events raised while the pager is created and shown.
        AnalyticsTracker.Sink sink = events::add;
        AnalyticsTracker.getInstance().addSink(sink);
        ViewGroup pager = create("Dream11PagerAnimation", Map.of("animate", true));
        activity.setContentView(pager);
        LottieAnimationView lottie = find(pager, LottieAnimationView.class);
        // Polls up to 200 times, sleeping 10 ms and idling the main looper each time, about two
        // seconds in all, because the composition arrives asynchronously.
        for (int i = 0; i < 200 && lottie.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(lottie.getComposition());
        assertEquals(360, lottie.getComposition().getBounds().width());
        LinearLayout pages = find(pager, LinearLayout.class);
        assertEquals(4, pages.getChildCount());
        // The sink is removed before the event is checked, so a failing last assertion does not
        // leave it registered.
        AnalyticsTracker.getInstance().removeSink(sink);
        assertEquals("welcomeScreen", events.get(0).getLabel().getValue());
    }

    @Test
    public void plotlineViewHandsItsTestIdToTheWidget() {
        PlotlineWrapperView wrapper = create("PlotlineView", Map.of("testID", "home_banner"));
        PlotlineWidget widget = (PlotlineWidget) wrapper.getContentView();
        assertEquals("home_banner", widget.elementId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dreamListBindsPooledCellsToDataRowsAndShowsTheConditionalRow() {
        Map<String, Object> props = new HashMap<>();
        props.put("poolSize", 2);
        props.put("itemHeight", 40);
        // Three data rows for a pool of two cells; itemHeight is in dp and is scaled by the
        // display density.
        props.put("data", List.of("a", "b", "c"));
        props.put("conditions", List.of(false, true));
        RecyclerView list = create("RNDDreamList", props);
        ViewGroupManager<RecyclerView> lists = (ViewGroupManager<RecyclerView>) manager.createViewManager("RNDDreamList");
        DreamListCell first = create("RNDDreamListCell", Map.of());
        DreamListCell second = create("RNDDreamListCell", Map.of());
        View conditional = create("RNDDreamListConditional", Map.of("conditional", true));
        // Children are added through the list manager, the way the UI manager adds them: the two
        // pooled cells first, then the conditional row.
        lists.addView(list, first, 0);
        lists.addView(list, second, 1);
        lists.addView(list, conditional, 2);

        // Only JS calls made from here on are counted, so events raised while the views were
        // created are left out.
        int calls = context.getJSCalls().size();
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> boundRows = new ArrayList<>();
        for (ReactContext.JSCall call : context.getJSCalls().subList(calls, context.getJSCalls().size())) {
            // Argument 1 holds the event name, and argument 2 holds its payload map with the bound
            // row index.
            if ("onBindIndex".equals(call.getArgs().get(1))) {
                boundRows.add(((com.facebook.react.bridge.ReadableMap) call.getArgs().get(2)).getInt("index"));
            }
        }
        // With three rows and these conditions, the cells are expected to be bound to rows 0 and 2
        // only.
        assertEquals(List.of(0, 2), boundRows);
        // The conditional row sits one level down, inside a wrapper that the list itself contains.
        assertSame(list, conditional.getParent().getParent());
        // 40 dp times the density, truncated by the cast: 40 px at density 1, 80 px at density 2.
        assertEquals((int) (40 * activity.getResources().getDisplayMetrics().density), first.getLayoutParams().height);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoMountedDreamListsKeepTheirOwnCellsPropsAndData() {
        ViewGroupManager<RecyclerView> lists = (ViewGroupManager<RecyclerView>) manager.createViewManager("RNDDreamList");
        // Both lists are made before their cells are added, as when two screens' lists mount together.
        RecyclerView first = create("RNDDreamList", Map.of("poolSize", 1, "itemHeight", 40, "data", List.of("a")));
        // The second list's 60 dp height and three rows must not leak into the first list's cell.
        RecyclerView second = create("RNDDreamList", Map.of("poolSize", 2, "itemHeight", 60, "data", List.of("x", "y", "z")));
        DreamListCell cell = create("RNDDreamListCell", Map.of());
        lists.addView(first, cell, 0);

        assertNotNull(first.getAdapter());
        assertEquals(1, first.getAdapter().getItemCount());
        // The cell takes 40 dp from its own list, not the 60 dp of the list made last.
        assertEquals((int) (40 * activity.getResources().getDisplayMetrics().density), cell.getLayoutParams().height);
        // The second list got no cells, and no adapter is set on it.
        assertEquals(null, second.getAdapter());
    }

    @Test
    public void shimmerPropsReachTheViewAndTheNewShimmerTakesOnlyItsOwn() {
        Map<String, Object> props = Map.of("shimmerBackgroundColor", "#FF0000", "cornerRadius", 8, "direction", 1, "animating", false);
        NativeShimmerView shimmer = create("NativeShimmerView", props);
        // The new shimmer gets the same map, including a background color it is expected to
        // ignore.
        NativeShimmerView newShimmer = create("NewNativeShimmerView", props);
        activity.setContentView(shimmer);
        assertEquals(Color.RED, shimmer.getShimmerBuilder().getBaseColor());
        assertEquals(8, shimmer.cornerConfig().getRadii()[3]);
        // It is attached at this point yet not running, because animating was false.
        assertFalse(shimmer.isShimmerRunning());
        assertEquals(1, newShimmer.getShimmerBuilder().getDirection());
        // Its base color stays at 0x4CFFFFFF instead of the red the shared map carried, while the
        // direction still applies.
        assertEquals(0x4CFFFFFF, newShimmer.getShimmerBuilder().getBaseColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clearingTheShimmerColorsKeepsTheLastColor() {
        NativeShimmerView shimmer = create("NativeShimmerView", Map.of("shimmerBackgroundColor", "#FF0000"));
        // A HashMap is needed here because Map.of rejects null values.
        Map<String, Object> cleared = new HashMap<>();
        cleared.put("shimmerBackgroundColor", null);
        cleared.put("shimmerForegroundColor", null);
        ((ViewManager<NativeShimmerView, ?>) manager.createViewManager("NativeShimmerView"))
                .updateProperties(shimmer, Arguments.makeNativeMap(cleared));
        // Null colors leave in place the red set at creation.
        assertEquals(Color.RED, shimmer.getShimmerBuilder().getBaseColor());
    }

}
