/*
 * Shows realtime UI messages (inline, passive nudge, modal, onboarding flow, and content inside a
 * WebView) and tears them down as activities, fragments and SDK events change. scheduleMessage
 * marks "IN_LINE" as showing and waits for the message's delay on the main thread. showMessage
 * then picks a context, resolveText settles the text, and routeMessage builds the matching view
 * object and adds it to one of four copy-on-write lists. onActivityResumed, the dismiss methods,
 * onEvent and the fragment callback all scan these shared lists to dismiss and drop entries, and
 * most failure paths lower the "IN_LINE" flag again. registerCallbacks must run before any
 * lifecycle or event callback can arrive, and showWebMessage needs fetchSource to have stored the
 * script first.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.display;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;
import com.ixtelin.androidsdk.plugins.realtimeui.OnBeforeShowListener;
import com.ixtelin.androidsdk.plugins.realtimeui.OnReadyCallback;
import com.ixtelin.androidsdk.plugins.realtimeui.PassiveNudgeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.RealtimeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.models.DisplayConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeUiController extends ActivityChangeListener implements EventListener {

    private static final String logTag = "f";

    /**
     * A weak reference, so the controller never keeps a finished activity alive. A null reference
     * and a cleared one both mean "no current activity" to showMessage and getCurrentActivity2.
     */
    private WeakReference<Activity> currentActivityRef = null;

    /**
     * Copy-on-write lists let the loops below remove entries while iterating, because each
     * for-each walks a snapshot taken when the loop starts.
     */
    private final CopyOnWriteArrayList<InlineMessage> inlineMessages = new CopyOnWriteArrayList<>();

    private final CopyOnWriteArrayList<ModalMessage> modalMessages = new CopyOnWriteArrayList<>();

    private final CopyOnWriteArrayList<PassiveNudge> passiveNudges = new CopyOnWriteArrayList<>();

    /**
     * Unlike the other three lists this one is public; showOnboarding adds to it from the main
     * thread.
     */
    public CopyOnWriteArrayList<OnboardingFlow> onboardingFlows = new CopyOnWriteArrayList<>();

    /**
     * Script text downloaded by fetchSource. It stays null until a 200 response arrives, and
     * showWebMessage refuses to run while it is null.
     */
    private String jsSource = null;

    /**
     * Set by registerCallbacks from a classpath probe. The lifecycle methods test these flags
     * before naming the androidx classes, so an app without those libraries never evaluates the
     * casts.
     */
    private boolean hasAppCompat;
    private boolean hasFragmentActivity;

    public void registerCallbacks() {
        SDKController.getInstance().registerForActivityCallbacks(this);
        SDKController.getInstance().registerToEvent("scr_events", this);
        SDKController.getInstance().registerToEvent("system_events", this);
        // Class.forName throws when the library is absent, and the flag then stays false.
        try {
            Class.forName("androidx.appcompat.app.AppCompatActivity");
            hasAppCompat = true;
        } catch (ClassNotFoundException e) {
            // ignore
        }
        try {
            Class.forName("androidx.fragment.app.FragmentActivity");
            hasFragmentActivity = true;
        } catch (ClassNotFoundException e) {
            // ignore
        }
    }


    /**
     * Copies the layout, style, button, animation and close settings from the message onto a new
     * ModalMessage. The modal is added to modalMessages before show, so the dismissal sweeps find
     * it even when show returns false. routeMessage passes the message's own registration ref as
     * registrationRef.
     */
    private void addModal(final Context ctx, final RealtimeMessage message, final String registrationRef) {

        ModalMessage modalMessage = new ModalMessage(ctx, message, registrationRef);
        modalMessage.setActivityName(message.getActivityName());
        modalMessage.setLayoutConfig(message.getLayoutConfig());
        modalMessage.setStyleConfig(message.getStyleConfig());
        modalMessage.setButtonConfig(message.getButtonConfig());
        modalMessage.setConfirmationEnabled(message.isConfirmationEnabled());
        modalMessage.setAnimationConfig(message.getAnimationConfig());
        modalMessage.setCloseConfig(message.getCloseConfig());
        // The confirmation config is copied only when confirmation is enabled, and the text only
        // when it is also non-empty. Otherwise this method leaves the modal's confirmation text
        // unset. getConfirmationText must not return null here.
        if (message.isConfirmationEnabled()) {
            modalMessage.setConfirmationConfig(message.getConfirmationConfig());
            String confirmationText = message.getConfirmationText();
            if (!confirmationText.isEmpty()) {
                modalMessage.setConfirmationText(confirmationText);
            }
        }

        modalMessages.add(modalMessage);
        if (modalMessage.show()) {
            Logger.i(logTag, "Message will be shown ");
        }

    }

    static String getTag(){
        return logTag;
    }


    /**
     * Picks where to draw. With a live current activity it uses that activity's application
     * context and takes its class name as the tag. With none, only "inline" and "passive_nudge"
     * messages can continue: they borrow the context of the view supplied by the
     * OnBeforeShowListener, and the tag stays empty. Any exception clears the flag and is logged
     * under "ilh_show".
     */
    private void showMessage(final RealtimeMessage message) {

        final SDKController apx = SDKController.getInstance();
        final UIManager uiManager = UIManager.getInstance();
        try {
            Context context = null;
            String tag = "";
            if (currentActivityRef == null || currentActivityRef.get() == null) {
                if (message.getDisplayType().equals("inline") || message.getDisplayType().equals("passive_nudge")) {
                    View view = null;
                    OnBeforeShowListener onBeforeShowListener = uiManager.getOnBeforeShowListener();
                    if (onBeforeShowListener != null) {
                        view = onBeforeShowListener.getView();
                        if (view != null) {
                            context = view.getContext();
                        }
                    }
                }
            } else {
                Activity activity = currentActivityRef.get();
                // The garbage collector can clear the weak reference between the check above and
                // this get, so the activity is tested again.
                if (activity == null) {
                    uiManager.setShowing("IN_LINE", false);
                    return;
                }
                tag = activity.getClass().getName();
                context = activity.getApplicationContext();
            }
            // Reached by a modal with no current activity, or when the listener is missing or
            // returns no view.
            if (context == null) {
                uiManager.setShowing("IN_LINE", false);
                return;
            }
            final Context ctx = context;
            final String tagName = tag;
            final String registrationRef = message.getDisplayType();
            final String text = resolveText(message);
            // For an unknown event, resolveText has already logged and lowered the flag.
            if (text == null) {
                return;
            }
            // A swipe-gesture message whose content is still loading is routed from its ready
            // callback. The context, text and tag it uses are the ones captured at this moment.
            if (message.getTemplateType().equals("swipe_gesture") && message.requiresLoading() && !message.isLoaded()) {
                message.setOnReadyCallback(new OnReadyCallback() {
                    @Override
                    public void onReady() {
                        routeMessage(message, ctx, text, tagName, registrationRef);
                    }
                });
            } else {
                routeMessage(message, ctx, text, tagName, registrationRef);
            }
        } catch (Exception exception) {
            uiManager.setShowing("IN_LINE", false);
            Logger.e(logTag, exception.getMessage(), null);
            apx.logException("ilh_show", exception);
        }
    }

    /**
     * Plain messages return getText unchanged. For app-event messages the text comes from
     * UIManager: the whole event value when the attribute name is blank after trimming (for
     * example "  "), otherwise that attribute's value. The attribute name must be non-null because
     * it is trimmed.
     */
    public String resolveText(RealtimeMessage message) {
        String text = message.getText();
        if (message.isFromAppEvent()) {
            String eventName = message.getEventName();
            String attributeName = message.getAttributeName();
            if (TextUtils.isEmpty(attributeName.trim())) {
                text = UIManager.getInstance().getEventValue(eventName);
            } else {
                text = UIManager.getInstance().getEventAttributeValue(eventName, attributeName);
            }
            // If the event has no value but a session attribute with the event's name exists, the
            // message is switched to read that session attribute. The text returned in that branch
            // is still null.
            if (text == null) {
                if (SDKController.getInstance().getSessionAttributes().has(eventName)) {
                    message.useSessionAttribute();
                    message.setSessionAttribute(eventName);
                } else {
                    Logger.e(logTag, "Failed to find the app_event with name: " + eventName, null);
                    UIManager.getInstance().setShowing("IN_LINE", false);
                    return null;
                }
            }
        }
        return text;
    }

    /**
     * Here registrationRef holds the display type passed in by showMessage, not the message's
     * registration ref; that ref is read again only for modals. A ClassCastException from the
     * passive-nudge cast, or any error while building a view, is caught, logged under "show", and
     * lowers the flag.
     */
    private void routeMessage(final RealtimeMessage message, Context ctx, String text, String tagName, String registrationRef) {
        UIManager uiManager = UIManager.getInstance();
        SDKController apx = SDKController.getInstance();
        try {
            switch (registrationRef) {
                case "inline":
                    addInlineMessage(message, ctx, text, tagName);
                    break;
                case "passive_nudge":
                    addPassiveNudge((PassiveNudgeMessage) message, ctx, text, tagName);
                    break;
                default:
                    addModal(ctx, message, String.valueOf(message.getRegistrationRef()));
                    break;
            }
        } catch (Exception e) {
            uiManager.setShowing("IN_LINE", false);
            Logger.e(logTag, e.getMessage(), null);
            apx.logException("show", e);
        }
    }


    /**
     * An empty tagName means no activity was current. In that case the message is marked as having
     * no activity and its activity name is set to "". Otherwise the name comes from the message
     * itself, not from tagName. For example, tagName "com.app.Main" with message activity
     * "com.app.Detail" stores "com.app.Detail", and onActivityResumed later compares against that
     * stored name.
     */
    private void addInlineMessage(final RealtimeMessage inlineMessage, final Context ctx, String text, String tagName) {
        if (tagName.isEmpty()) {
            inlineMessage.markNoActivity();
        }
        InlineMessage message = new InlineMessage(text, inlineMessage, ctx);
        if (!tagName.isEmpty()) {
            message.setActivityName(inlineMessage.getActivityName());
        } else {
            message.setActivityName(tagName);
        }

        inlineMessages.add(message);
        if (message.show()) {
            Logger.i(logTag, "Message will be shown");
        }

    }

    /**
     * Passive nudges store no activity name. onActivityResumed does not scan them, and
     * dismissOthers matches them by registration ref alone.
     */
    private void addPassiveNudge(final PassiveNudgeMessage inlineMessage, final Context ctx, String text, String tagName) {
        if (tagName.isEmpty()) {
            inlineMessage.markNoActivity();
        }
        PassiveNudge passiveNudge = new PassiveNudge(ctx, inlineMessage, text);
        passiveNudges.add(passiveNudge);
        passiveNudge.show();
    }

    /**
     * Builds the flow on the main thread after the first step's delay. It uses the SDK's stored
     * context rather than an activity and takes the flow's activity name from the first step, so
     * the list must be non-empty.
     */
    private void showOnboarding(ArrayList<RealtimeMessage> list, String rule, String regRef) {
        final ArrayList<RealtimeMessage> ixtelinIlhObjs = list;
        final String ruleId = rule;
        final String regRefOnboarding = regRef;
        final RealtimeMessage first = ixtelinIlhObjs.get(0);
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    OnboardingFlow onboardingFlow = new OnboardingFlow(SDKController.getInstance().getContext(), ixtelinIlhObjs, ruleId, regRefOnboarding);
                    onboardingFlows.add(onboardingFlow);
                    onboardingFlow.setActivityName(first.getActivityName());
                    if (onboardingFlow.show()) {
                        Logger.i(getTag(), "Onboarding steps will be shown");
                    }
                } catch (Exception ignored) {
                    UIManager.getInstance().setShowing("IN_LINE", false);
                    Logger.e(getTag(), ignored.getMessage(), null);
                }
            }
        }, first.getDelay());
    }

    /**
     * Runs after each step is stored but acts only once the map holds total entries. It then
     * rebuilds the steps in index order 0 to total-1 and marks "IN_LINE" as showing before
     * scheduling the flow.
     */
    private void collectOnboardingSteps(HashMap<Integer, RealtimeMessage> toBeAddedStep, final int total, String registration_ref, String rule_id) {
        if (toBeAddedStep.size() == total) {
            UIManager.getInstance().setShowing("IN_LINE", true);
            final ArrayList<RealtimeMessage> steps = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                steps.add(toBeAddedStep.get(i));
            }
            showOnboarding(steps, rule_id, registration_ref);
        }
    }

    /**
     * Lowers the flag at once, then on the main thread dismisses each showing inline message,
     * modal and passive nudge, and every onboarding flow with code 2. Entries that are not showing
     * stay in their lists.
     */
    private void dismissExpired() {
        UIManager.getInstance().setShowing("IN_LINE", false);
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (InlineMessage message : inlineMessages) {
                    if (message.isShowing()) {
                        message.dismiss();
                        inlineMessages.remove(message);
                    }
                }

                for (ModalMessage message : modalMessages) {
                    if (message.isShowing()) {
                        message.dismiss();
                        modalMessages.remove(message);
                    }
                }

                for (PassiveNudge nudge : passiveNudges) {
                    if (nudge.isShowing()) {
                        nudge.dismiss();
                        passiveNudges.remove(nudge);
                    }
                }

                // Flows are dismissed without an isShowing check, unlike the other three lists.
                for (OnboardingFlow onboardingFlow : onboardingFlows) {
                    onboardingFlow.dismiss(2);
                    onboardingFlows.remove(onboardingFlow);
                }

            }
        }, 0);
    }

    public void showInWebView(WebView webView, RealtimeMessage realtimeMessage) {
        // Runs the downloaded source first, wrapped in an immediately invoked function so its
        // top-level declarations stay local to it. The second script calls window.IxtelinRTM.show
        // only when that object exists.
        webView.evaluateJavascript("(function() { " + jsSource + " })();", null);

        // String arguments are passed as quoted string literals
        String js = "javascript:window.IxtelinRTM&&window.IxtelinRTM.show(" +
                JSONObject.quote(realtimeMessage.getConfig().toString()) + ", " +
                realtimeMessage.getMessageId() + ", " +
                JSONObject.quote(String.valueOf(realtimeMessage.getRuleId())) + ", " +
                JSONObject.quote(String.valueOf(realtimeMessage.getRegistrationRef())) +
                ");";

        // The config JSON, rule id and registration ref are quoted as JSON string literals, but
        // the message id is inserted unquoted as a bare JavaScript value. For example, rule id 7
        // arrives as "7" while message id 7 arrives as 7.
        webView.evaluateJavascript(js, null);
    }

    /**
     * Starts a download only while no source is stored; jsSource is filled later, from the network
     * callback. A non-200 response logs an error and leaves the source null, so a later call
     * requests it again.
     */
    public void fetchSource(String url) {
        synchronized (this) {
            if (jsSource == null) {
                SDKController.getInstance().getDataFromServer(url,
                        new IxtelinNetworkCallback() {
                            @Override
                            public void onComplete(NetworkResponse response) {
                                if (response.getCode() != 200) {
                                    Logger.e(getTag(), "Failed get source", null);
                                    return;
                                }

                                jsSource = response.getResponseString();
                            }
                        });
            }
        }
    }

    /**
     * Dismisses, on the main thread, entries that share registrationRef but belong to an activity
     * other than tag. Passive nudges with that ref are dismissed whatever their activity, and
     * flows are dismissed with code 2.
     */
    public void dismissOthers(final String tag, final String registrationRef) {
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (InlineMessage message : inlineMessages) {
                    if (message.getRegistrationRef().equals(registrationRef) && !message.getActivityName().equals(tag)) {
                        message.dismiss();
                        inlineMessages.remove(message);
                    }
                }

                for (ModalMessage message : modalMessages) {
                    if (message.getRegistrationRef().equals(registrationRef) && !message.getActivityName().equals(tag)) {
                        message.dismiss();
                        modalMessages.remove(message);
                    }
                }

                for (PassiveNudge nudge : passiveNudges) {
                    if (nudge.getRegistrationRef().equals(registrationRef)) {
                        nudge.dismiss();
                        passiveNudges.remove(nudge);
                    }
                }

                for (OnboardingFlow flow : onboardingFlows) {
                    if (flow.getRegistrationRef().equals(registrationRef) && !flow.getActivityName().equals(tag)) {
                        flow.dismiss(2);
                        onboardingFlows.remove(flow);
                    }
                }

            }
        }, 0);
    }

    /**
     * Only the types "s" and "v" count. showWebMessage uses this check to decide whether the page
     * is shown from the title callback or directly at its end.
     */
    public boolean isSupportedConfig(DisplayConfig displayConfig) {
        if (displayConfig == null)
            return false;
        return "s".equals(displayConfig.getType())
                || "v".equals(displayConfig.getType());
    }

    /**
     * Runs the same sweep as dismissExpired but passes "screen_change" as the dismissal reason to
     * messages, and leaves the "IN_LINE" flag untouched.
     */
    public void dismissOnScreenChange() {
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (InlineMessage message : inlineMessages) {
                    if (message.isShowing()) {
                        message.dismiss("screen_change");
                        inlineMessages.remove(message);
                    }
                }

                for (ModalMessage message : modalMessages) {
                    if (message.isShowing()) {
                        message.dismiss("screen_change");
                        modalMessages.remove(message);
                    }
                }

                for (PassiveNudge nudge : passiveNudges) {
                    if (nudge.isShowing()) {
                        nudge.dismiss("screen_change");
                        passiveNudges.remove(nudge);
                    }
                }

                for (OnboardingFlow onboardingFlow : onboardingFlows) {
                    onboardingFlow.dismiss(2);
                    onboardingFlows.remove(onboardingFlow);
                }

            }
        }, 0);
    }

    /**
     * Does nothing unless the first step is an onboarding message, and an empty list throws. Each
     * step enters the map either at once or from its ready callback, and each insertion calls
     * collectOnboardingSteps, so the flow starts when the last step becomes ready. Example with
     * three steps where step 1 is still loading: steps 0 and 2 bring the size to 2 and nothing
     * shows; when step 1 reports ready the size reaches 3 and the flow gets steps 0, 1, 2 in
     * order.
     */
    public void scheduleSteps(ArrayList<RealtimeMessage> list, final String rule_id, final String registration_ref) {
        if (list.get(0).isOnboarding()) {
            final ArrayList<RealtimeMessage> steps = list;
            int total = steps.size();
            final HashMap<Integer, RealtimeMessage> toBeAddedStep = new HashMap<>();
            for (int i = 0; i < total; i++) {
                final RealtimeMessage realtimeMessage = steps.get(i);
                final int position = i;
                if (realtimeMessage.requiresLoading() && !realtimeMessage.isLoaded()) {
                    realtimeMessage.setOnReadyCallback(new OnReadyCallback() {
                        @Override
                        public void onReady() {
                            toBeAddedStep.put(position, realtimeMessage);
                            collectOnboardingSteps(toBeAddedStep, total, registration_ref, rule_id);
                        }
                    });
                } else {
                    toBeAddedStep.put(i, realtimeMessage);
                    collectOnboardingSteps(toBeAddedStep, total, registration_ref, rule_id);
                }
            }
        }
    }

    /**
     * Creating or destroying any activity notifies UIManager of an activity change.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        UIManager.getInstance().onActivityChanged();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        UIManager.getInstance().onActivityChanged();
    }

    /**
     * Undoes the registration made in onActivityResumed, so fragments of a paused activity no
     * longer trigger dismissExpired.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // hasAppCompat is tested first, so the instanceof check against the androidx class is
        // never evaluated when that library is missing.
        if (hasAppCompat && activity instanceof androidx.appcompat.app.AppCompatActivity) {
            FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }
        if (hasFragmentActivity && activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // While aborted is set, the resumed activity is not tracked and nothing is dismissed.
        if (aborted)
            return;

        if (currentActivityRef != null) {
            currentActivityRef.clear();
        }
        if (hasAppCompat && activity instanceof androidx.appcompat.app.AppCompatActivity) {
            FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                // Passing true also reports fragments held by child fragment managers.
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }

        if (hasFragmentActivity && activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }

        // The new weak reference replaces the cleared one, so showMessage now draws for this
        // activity.
        currentActivityRef = new WeakReference<>(activity);
        String tagName = activity.getClass().getName();

        for (InlineMessage message : inlineMessages) {
            String messageTag = message.getActivityName();
            // An entry is kept only when its stored activity name equals this activity's class
            // name. Everything else, including entries with an empty name, is dismissed and
            // removed, and the flag is lowered for each one.
            if (tagName.equals(messageTag) && tagName.endsWith(messageTag))
                continue;
            message.dismiss();
            inlineMessages.remove(message);
            UIManager.getInstance().setShowing("IN_LINE", false);
        }

        for (OnboardingFlow onboardingFlow : onboardingFlows) {
            String flowTag = onboardingFlow.getActivityName();
            if (tagName.equals(flowTag) && tagName.endsWith(flowTag))
                continue;
            // Flows from another activity are dismissed with code 0. Passive nudges are not
            // checked in this method.
            onboardingFlow.dismiss(0);
            onboardingFlows.remove(onboardingFlow);
            UIManager.getInstance().setShowing("IN_LINE", false);
        }

        for (ModalMessage modalMessage : modalMessages) {
            String modalTag = modalMessage.getActivityName();
            if (tagName.equals(modalTag) && tagName.endsWith(modalTag))
                continue;
            modalMessage.dismiss();
            modalMessages.remove(modalMessage);
            UIManager.getInstance().setShowing("IN_LINE", false);
        }

    }

    /**
     * The flag goes up before the delay, so a pending message counts as showing while it waits;
     * showMessage's failure paths lower it again.
     */
    public void scheduleMessage(final RealtimeMessage realtimeMessage) {
        UIManager.getInstance().setShowing("IN_LINE", true);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showMessage(realtimeMessage);
            }
        };
        SDKController.getInstance().dispatchToMainThread(runnable, realtimeMessage.getDelay());
    }

    /**
     * Reverses the event and lifecycle registrations made by registerCallbacks, then runs the same
     * sweep as an expiry.
     */
    public void release() {
        SDKController.getInstance().deregisterFromEvent("scr_events", this);
        SDKController.getInstance().deregisterFromEvent("system_events", this);
        Context appContext = SDKController.getInstance().getContext();
        // Lifecycle callbacks can only be removed through an Application context; for any other
        // context that step is skipped.
        if (appContext instanceof Application) {
            ((Application) appContext).unregisterActivityLifecycleCallbacks(this);
        }
        dismissExpired();
    }

    @Override
    public void onEvent(BaseIxtelinEvent baseIxtelinEvent) {
        // Any "scr_events" event sweeps as an expiry does. Among system events only "BACKGROUND"
        // acts: it dismisses onboarding flows with code 1 and leaves other messages up.
        if (baseIxtelinEvent.getEventType().equals("scr_events")) {
            dismissExpired();
        } else if (baseIxtelinEvent.getEventType().equals("system_events") && baseIxtelinEvent.getEventName().equals("BACKGROUND")) {
            SDKController.getInstance().dispatchToMainThread(new Runnable() {
                @Override
                public void run() {
                    for (OnboardingFlow onboardingFlow : onboardingFlows) {
                        onboardingFlow.dismiss(1);
                        onboardingFlows.remove(onboardingFlow);
                    }
                }
            }, 0);
        }
    }


    /**
     * Returns null when no activity has been resumed yet or the activity has been collected.
     */
    public Activity getCurrentActivity2() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    /**
     * Destroying any fragment under a registered activity sweeps showing messages and all flows
     * through dismissExpired.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fragmentManager,
                                        @NonNull Fragment fragment) {
            Logger.debug(getTag(), "onFragmentDestroyed");
            dismissExpired();
        }
    };

    /**
     * Checks, in this order: the downloaded source, a non-empty view tag, the evaluator's current
     * activity, a WebView found under that tag in the decor view, and JavaScript enabled on it.
     * Each failed check logs and lowers the flag. The title and description texts are then
     * evaluated through InlineHelper and written into "title_config" and "text_config" of the
     * message config, with any "script" key removed, before showInWebView renders the page.
     */
    public void showWebMessage(RealtimeMessage realtimeMessage) {
        boolean hasTitleConfig = realtimeMessage.hasTitleConfig();
        boolean hasTextConfig = realtimeMessage.hasDescriptionConfig();

        JSONObject jsonObject = realtimeMessage.getConfig();
        final DisplayConfig titleDisplayConfig = hasTitleConfig ? realtimeMessage.getTitleConfig() : null;
        final DisplayConfig textDisplayConfig = hasTextConfig ? realtimeMessage.getDescriptionConfig() : null;

        if (jsSource == null) {
            Logger.e(logTag, "Failed to show, source is null", null);
            UIManager.getInstance().setShowing("IN_LINE", false);
            return;
        }

        String tag = realtimeMessage.getViewTag();
        if (TextUtils.isEmpty(tag)) {
            Logger.e(logTag, "Tag can't be empty or null", null);
            UIManager.getInstance().setShowing("IN_LINE", false);
            return;
        }

        Activity mActivity = ContextEvaluator.getInstance().getCurrentActivity();
        if (mActivity == null) {
            Logger.e(logTag, "Failed to show, activity is NULL", null);
            UIManager.getInstance().setShowing("IN_LINE", false);
            return;
        }

        View view = mActivity.getWindow().getDecorView().findViewWithTag(tag);
        if (!(view instanceof WebView)) {
            Logger.e(logTag, "Failed to show, Invalid View", null);
            UIManager.getInstance().setShowing("IN_LINE", false);
            return;
        }

        final WebView webView = (WebView) view;
        final Context context = webView.getContext();

        if (!webView.getSettings().getJavaScriptEnabled()) {
            Logger.e(logTag, "Failed to show, JS is not enabled for the WebView", null);
            UIManager.getInstance().setShowing("IN_LINE", false);
            return;
        }

        // Final step for the description: it writes the text, drops the script key, then shows the
        // page. It runs both after the title and when there is no title.
        final ExecutionListener listener = (result, isError) -> {
            if (isError) {
                Logger.e(getTag(), "Failed to show, error in getting description", null);
                return;
            }
            try {
                jsonObject.getJSONObject("text_config").put("text", result.toString());
                if (jsonObject.getJSONObject("text_config").has("script")) {
                    jsonObject.getJSONObject("text_config").remove("script");
                }
            } catch (JSONException e) {
                Logger.e(getTag(), "Failed to show, error in parsing description config", null);
            }
            showInWebView(webView, realtimeMessage);
        };

        // Chains the two evaluations, so the description is evaluated only after the title text
        // has been written. When there is no description, the page is shown from here only if the
        // title config is supported.
        if (titleDisplayConfig != null) {
            InlineHelper.evaluateInline(realtimeMessage.getTitleText(), titleDisplayConfig, (result, isError) -> {
                if (isError) {
                    Logger.e(logTag, "Failed to show, error in getting title", null);
                    return;
                }
                try {
                    jsonObject.getJSONObject("title_config").put("text", result.toString());
                    if (jsonObject.getJSONObject("title_config").has("script")) {
                        jsonObject.getJSONObject("title_config").remove("script");
                    }
                } catch (JSONException e) {
                    Logger.e(logTag, "Failed to show, error in parsing title config", null);
                }

                if (textDisplayConfig != null) {
                    InlineHelper.evaluateInline(realtimeMessage.getDescriptionText(), textDisplayConfig, listener, context);
                } else if (isSupportedConfig(titleDisplayConfig)) {
                    showInWebView(webView, realtimeMessage);
                }

            }, context);
        } else if (textDisplayConfig != null) {
            InlineHelper.evaluateInline(realtimeMessage.getDescriptionText(), textDisplayConfig, listener, context);
        }

        // When neither config is "s" or "v" (including when both are absent), no callback is
        // waited on, so the page is shown immediately.
        if (!isSupportedConfig(titleDisplayConfig) && !isSupportedConfig(textDisplayConfig)) {
            showInWebView(webView, realtimeMessage);
        }
    }
}
