package com.app.dream11.dream11;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.garmeza.react.InstabugCustomTrace;

import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.chat.ui.GroupJoinFlowKt;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.DeepLinkHandler;
import o.LaunchAction;
import o.RNBridgeManager;
import o.ReactRoute;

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
public class ReactHomeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    public static final String EXTRA_ROUTE = "react_route";
    public static final String EXTRA_TRANSITION = "react_transition";
    public static final String EXTRA_MODE = "react_mode";
    public static final String NAVIGATION_EVENT = "NATIVE_NAVIGATION";
    public static final String MAIN_COMPONENT = "index";

    private ReactHostHolder hostHolder;
    private ReactRootView reactRootView;
    private final o.HomeController homeController = ReactHomeActivityHomeControllerClosure2.INSTANCE.invoke();
    private final CompositeDisposable linkDisposable = ReactHomeActivityDisposableClosure2.INSTANCE.invoke();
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
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ReactHomeActivityFragmentCallbacks(), false);
        // The app is up: the match centre's experiment event may go once its names are known.
        o.ExperimentTracker.onAppLaunched();
        if (savedInstanceState == null) openAppLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openAppLink(intent);
    }

    /**
     * An app link (a VIEW intent of the app's site) opens the screen DeepLinkHandler resolves it to;
     * a signed-in user whose mobile number is not verified gets the mobile-verify sheet first.
     */
    private void openAppLink(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) return;
        DeepLinkHandler handler = common.AppComponent.getInstance().getDeepLinkHandler();
        handler.handleDeepLink(intent.getData().toString(), false);
        linkDisposable.add(handler.resolveDeepLink(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::performFlowOperation, o.AppLogger::logError));
    }

    /** Shows the sheets the home screen hosts: the group invite (join preview) of a group link. */
    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState != null && flowState.getFlowState() == FlowStates.GROUP_INVITE) {
            String groupId = flowState.getString(BaseChatFlowState.GROUP_ID);
            if (groupId == null || groupId.isEmpty()) return super.handleFlowState(flowState);
            return handleFlowState(new GroupInvitePopupFlowState(groupId));
        }
        if (flowState != null && flowState.getFlowState() == FlowStates.GROUP_INVITE_POPUP) {
            GroupJoinFlowKt.openJoinGroupFlow(this, flowState, this::performFlowOperation);
            return true;
        }
        return super.handleFlowState(flowState);
    }

    /** Answers to permission requests reach the callers waiting in PermissionHelper. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        common.PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** Results of screens started for a result reach the bridge modules waiting for them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RNBridgeManager.onActivityResult(requestCode, resultCode, data);
    }

    private String mainComponentName() {
        String name = hostHolder.getHost().getMainComponentName();
        return name == null ? MAIN_COMPONENT : name;
    }

    /**
     * The route this screen was opened with (its name as "route", its props as "params") and
     * whether it shows the navigation bar, in the value types React takes from a Bundle.
     */
    protected Bundle initialProperties() {
        Bundle props = new Bundle();
        Intent intent = getIntent();
        Serializable route = intent == null ? null : intent.getSerializableExtra(EXTRA_ROUTE);
        if (route instanceof ReactRoute) {
            props.putString("route", ((ReactRoute) route).getRoute());
            props.putBundle("params", toBundle(((ReactRoute) route).getParams()));
        } else if (route instanceof LaunchAction) {
            props.putString("route", ((LaunchAction) route).getRoute());
            props.putBundle("params", toBundle(((LaunchAction) route).getParams()));
        }
        props.putBoolean("showNavigation", shouldShowNavigation());
        return props;
    }

    /** Strings, booleans, numbers, maps and lists as they are; other values as their string form. */
    private static Bundle toBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle();
        if (map == null) return bundle;
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = toPropValue(entry.getValue());
            if (value == null) bundle.putString(entry.getKey(), null);
            else if (value instanceof Bundle) bundle.putBundle(entry.getKey(), (Bundle) value);
            else if (value instanceof Boolean) bundle.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Number) bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            else if (value instanceof ArrayList) bundle.putSerializable(entry.getKey(), (ArrayList<?>) value);
            else bundle.putString(entry.getKey(), value.toString());
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    private static Object toPropValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) return value;
        if (value instanceof Map) return toBundle((Map<String, ?>) value);
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(toPropValue(item));
            return list;
        }
        return value.toString();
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
        if (manager != null) manager.onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactInstanceManager manager = instanceManager();
        if (manager != null) manager.onHostPause(this);
    }

    /** Back goes to the JS app first (its navigation); what JS does not handle comes back as invokeDefaultOnBackPressed. */
    @Override
    public void onBackPressed() {
        ReactInstanceManager manager = instanceManager();
        if (manager != null) manager.onBackPressed();
        else super.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        linkDisposable.clear();
        super.onDestroy();
        if (reactRootView != null) reactRootView.unmountReactApplication();
        ReactInstanceManager manager = instanceManager();
        // Only the screen the manager holds lets it go (a popup closing over the launcher does not).
        ReactContext context = manager == null ? null : manager.getCurrentReactContext();
        if (context != null && context.getCurrentActivity() == this) manager.onHostDestroy(this);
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
        homeController.setHomeVisible(visible);
        viewUpdater.update();
    }

    public boolean isHomeVisible() {
        return homeController.isHomeVisible();
    }

    public void onBottomTabsReady() {
        homeController.setBottomTabsReady(true);
        viewUpdater.update();
    }

    public boolean isBottomTabsReady() {
        return homeController.isBottomTabsReady();
    }

    /** JS reports that a chat window gained focus (with its group id) or lost it. */
    public void onChatWindowFocusChanged(boolean inFocus, String groupId) {
        chatWindowInFocus = inFocus;
        focusedChatGroupId = groupId == null ? "" : groupId;
        common.ChatNotificationPolicy.setOpenChatId(inFocus ? focusedChatGroupId : null);
    }

    public boolean isChatWindowInFocus() {
        return chatWindowInFocus;
    }

    public String getFocusedChatGroupId() {
        return focusedChatGroupId;
    }
}
