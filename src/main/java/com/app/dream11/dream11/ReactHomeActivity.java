package com.app.dream11.dream11;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.garmeza.react.InstabugCustomTrace;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import o.EventResult;
import o.InstabugHelper;
import o.JsEventEmitter;
import o.ReactHostHolder;
import o.ViewUpdater;

/**
 * The launcher: hosts the React root of the app's JS ("index") from the application's React host
 * and is the screen native code navigates the JS app through. Opening a route or navigating sends
 * a NATIVE_NAVIGATION event to JS; the JS side reports back which tab shows (setHomeVisible) and
 * when its bottom tabs are up (onBottomTabsReady).
 */
public class ReactHomeActivity extends BaseActivity {
    public static final String EXTRA_ROUTE = "react_route";
    public static final String EXTRA_TRANSITION = "react_transition";
    public static final String EXTRA_MODE = "react_mode";
    public static final String NAVIGATION_EVENT = "NATIVE_NAVIGATION";
    public static final String MAIN_COMPONENT = "index";

    private ReactHostHolder hostHolder;
    private ReactRootView reactRootView;
    private boolean homeVisible = true;
    private boolean bottomTabsReady;
    private boolean chatWindowInFocus;
    private String focusedChatGroupId = "";
    private final ViewUpdater viewUpdater = new ReactHomeActivityViewUpdater();

    /** Opens the home screen on the given route (any Serializable route description). */
    public static Intent instance(Context context, Serializable route) {
        return newIntent(context, route, 0, 0);
    }

    public static Intent newIntent(Context context, Serializable route, int transition, int mode) {
        Intent intent = new Intent(context, ReactHomeActivity.class);
        if (route != null) intent.putExtra(EXTRA_ROUTE, route);
        intent.putExtra(EXTRA_TRANSITION, transition);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InstabugHelper.finishTrace(InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate);
        hostHolder = ((DreamApplication) getApplication()).getReactHost();
        reactRootView = new ReactRootView(this);
        reactRootView.startReactApplication(hostHolder.getInstanceManager(), mainComponentName(), initialProperties());
        setContentView(reactRootView);
    }

    private String mainComponentName() {
        String name = hostHolder.getHost().getMainComponentName();
        return name == null ? MAIN_COMPONENT : name;
    }

    /** The route this screen was opened with and whether it shows the navigation bar. */
    protected Bundle initialProperties() {
        Bundle props = new Bundle();
        Intent intent = getIntent();
        Serializable route = intent == null ? null : intent.getSerializableExtra(EXTRA_ROUTE);
        if (route != null) props.putSerializable("route", route);
        props.putBoolean("showNavigation", shouldShowNavigation());
        return props;
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    private ReactInstanceManager instanceManager() {
        return hostHolder == null ? null : hostHolder.getInstanceManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactInstanceManager manager = instanceManager();
        if (manager != null) manager.onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactInstanceManager manager = instanceManager();
        if (manager != null) manager.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactRootView != null) reactRootView.unmountReactApplication();
    }

    /** Whether the JS app shows its bottom navigation here; popups override this. */
    public boolean shouldShowNavigation() {
        return true;
    }

    public void openReactRoute(Map<String, ?> props, String routeName) {
        openReactRoute(props, routeName, FlipNavigate.NAVIGATE);
    }

    public void openReactRoute(Map<String, ?> props, String routeName, FlipNavigate navigate) {
        sendNavigation(routeName, props, navigate, null);
    }

    /** Same as openReactRoute: opens the JS route with the given props. */
    public void openRoute(Map<String, ?> props, String routeName, FlipNavigate navigate) {
        openReactRoute(props, routeName, navigate);
    }

    /** Opens a web page in the JS web view screen; type says how (e.g. "webview"). */
    public void openWebUrl(String url, String type) {
        Map<String, Object> props = new HashMap<>();
        props.put("url", url);
        props.put("type", type);
        openReactRoute(props, com.garmeza.feature.react.ReactRoute.RNWebView.name(), FlipNavigate.PUSH);
    }

    /** Opens the JS contest-join helper screen (named after its flow) with the join params. */
    public void openContestJoinHelper(Map<String, ?> props) {
        openReactRoute(props, com.app.dream11.utils.FlowStates.RN_CONTEST_JOIN_HELPER.name(), FlipNavigate.PUSH);
    }

    public void navigateTo(Object navigationParams, String routeName, FlipNavigate navigate) {
        sendNavigation(routeName, null, navigate, navigationParams);
    }

    private void sendNavigation(String routeName, Map<String, ?> props, FlipNavigate navigate, Object navigationParams) {
        Map<String, Object> event = new HashMap<>();
        event.put("route", routeName);
        event.put("action", navigate == null ? FlipNavigate.NAVIGATE.getRawValue() : navigate.getRawValue());
        if (props != null) event.put("params", new HashMap<String, Object>(props));
        if (navigationParams != null) event.put("navigationParams", String.valueOf(navigationParams));
        ReactInstanceManager manager = instanceManager();
        ReactContext context = manager == null ? null : manager.getCurrentReactContext();
        JsEventEmitter.sendEvent(context, NAVIGATION_EVENT,
                new EventResult.Action.MapResult(Arguments.makeNativeMap(event)), false);
    }

    public void setHomeVisible(boolean visible) {
        homeVisible = visible;
        viewUpdater.update();
    }

    public boolean isHomeVisible() {
        return homeVisible;
    }

    public void onBottomTabsReady() {
        bottomTabsReady = true;
        viewUpdater.update();
    }

    public boolean isBottomTabsReady() {
        return bottomTabsReady;
    }

    /** JS reports that a chat window gained focus (with its group id) or lost it. */
    public void onChatWindowFocusChanged(boolean inFocus, String groupId) {
        chatWindowInFocus = inFocus;
        focusedChatGroupId = groupId == null ? "" : groupId;
    }

    public boolean isChatWindowInFocus() {
        return chatWindowInFocus;
    }

    public String getFocusedChatGroupId() {
        return focusedChatGroupId;
    }

    /** A group invite's popup is the join preview sheet over this screen; a join opens the group. */
    @Override
    public boolean handleFlowState(com.app.dream11.model.FlowState flowState) {
        if (flowState != null && flowState.getFlowState() == com.app.dream11.utils.FlowStates.GROUP_INVITE_POPUP) {
            com.app.dream11.chat.ui.GroupJoinFlowKt.openJoinGroupFlow(this, flowState, this::performFlowOperation);
            return true;
        }
        return super.handleFlowState(flowState);
    }
}
