/*
 * Checks how the app opens popup routes and hosts React fragments. JS calling
 * Dream11ReactBridge.startFlow("RN_FLOW") with isPopup and a route must start
 * ReactTransparentActivity. That screen's window is translucent, and its React root props carry
 * the route, its typed params and showNavigation false. The same call without a route must start
 * nothing. A D11ReactFragment added to an FCLoginLoaderActivity must render the component named in
 * its arguments, with their initial params, on the application's React instance manager.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.app.dream11.fclogin.FCLoginLoaderActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.garmeza.react.D11ReactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S3: JS opens a popup route (RN_FLOW with isPopup) in the see-through screen, which starts the
 * route's props without the navigation bar; a request without a route opens nothing. A React
 * fragment shows its component, with its props, on the app's React instance.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactTransparentActivityTest {

    @Test
    public void aPopupRouteOpensSeeThroughWithItsPropsAndAFragmentHostsItsComponent() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        // The bridge comes from the launcher's React context, so activities it starts are recorded
        // on the launcher's shadow.
        ReactContext context = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        Dream11ReactBridge bridge = context.getNativeModule(Dream11ReactBridge.class);

        // Params hold a string and an int, so both types are checked on their way through to the
        // popup's props ("c-12" and 2).
        WritableMap params = Arguments.createMap();
        params.putString("contestId", "c-12");
        params.putInt("teams", 2);
        WritableMap args = Arguments.createMap();
        args.putString("route", "ContestShare");
        args.putBoolean("isPopup", true);
        args.putMap("params", params);
        bridge.startFlow("RN_FLOW", args);
        // getNextStartedActivity takes the recorded intent off the queue, so the null check
        // further down sees only later starts.
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(ReactTransparentActivity.class.getName(), popup.getComponent().getClassName());

        // Built from the recorded intent, so the props below come from the extras the bridge put
        // in it.
        ReactTransparentActivity screen = Robolectric.buildActivity(ReactTransparentActivity.class, popup).setup().get();
        // See-through: the launcher stays visible under the popup.
        TypedArray window = screen.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        // The default false means that if the theme lacks the attribute, this fails rather than
        // passes.
        assertTrue(window.getBoolean(0, false));
        // A TypedArray must be recycled after use.
        window.recycle();
        // Besides the theme flag, the decor background itself must be fully transparent for the
        // launcher to show through.
        assertEquals(PixelFormat.TRANSPARENT, screen.getWindow().getDecorView().getBackground().getOpacity());
        ReadableMap props = Arguments.fromBundle(screen.getReactRootView().getAppProperties());
        assertEquals("ContestShare", props.getString("route"));
        assertEquals("c-12", props.getMap("params").getString("contestId"));
        assertEquals(2, props.getMap("params").getInt("teams"));
        assertFalse(props.getBoolean("showNavigation"));

        WritableMap noRoute = Arguments.createMap();
        noRoute.putBoolean("isPopup", true);
        // The same popup request with no "route" key.
        bridge.startFlow("RN_FLOW", noRoute);
        // The earlier intent was already taken, so null here means this call started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        D11ReactFragment fragment = new D11ReactFragment();
        Bundle arguments = new Bundle();
        // The fragment reads its component from "arg_component_name" and its initial props from
        // the "arg_initial_params" bundle.
        arguments.putString("arg_component_name", "HelpChat");
        Bundle initial = new Bundle();
        initial.putString("topic", "withdrawal");
        arguments.putBundle("arg_initial_params", initial);
        fragment.setArguments(arguments);
        // Its host does the back action React leaves (the FC login screen is such a host).
        FCLoginLoaderActivity host = Robolectric.buildActivity(FCLoginLoaderActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The cast requires the fragment's own view to be the React root; any wrapper layout would
        // throw ClassCastException.
        ReactRootView root = (ReactRootView) fragment.requireView();
        assertEquals("HelpChat", root.getJSModuleName());
        assertEquals("withdrawal", Arguments.fromBundle(root.getAppProperties()).getString("topic"));
        // assertSame requires the fragment to share the application's instance manager, not build
        // its own.
        assertSame(app.getReactHost().getInstanceManager(), root.getReactInstanceManager());
    }
}
