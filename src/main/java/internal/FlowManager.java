/*
 * Runs in-app guide screens and a floating inspection button. startScreen and execute wait for
 * layout through LayoutWaiter, then processScreen stores the ScreenConfig in the shared singleton
 * and may search for target views first. showScreen builds the view for the screen type and hands
 * it to an ActionPresenter, wrapped as a DialogHandle. User actions come back through one
 * ActionCallback, which closes the overlay and minimizer, acts on the action string, clears the
 * modal-showing flag and records a click event. The floating button side shows a dialog with the
 * current screen name and shows it again on window focus changes while its flag is enabled.
 */
package internal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.NotificationPermissionHelper;
import o.DimensionUtils;
import o.FlowEvents;
import o.PipDialog;
import o.PlotlineSdk;
import so.plotline.insights.FlowViews.FlowDialog;

public class FlowManager {
    /**
     * Singleton that holds the per-screen state; created on the first call to instance().
     */
    public static FlowManager instance;
    /**
     * The listener most recently attached by attachFocusListener; older listeners compare
     * themselves to it by identity. It stays null until the first attach, and that null is what
     * triggers the first direct show.
     */
    public static ViewTreeObserver.OnWindowFocusChangeListener focusListener;
    /** The screen name label of the bar shown last, which the one screen name listener keeps updated. */
    public static TextView screenNameView;
    /**
     * Handle of the presented guide screen; on a redirect action the listener dismisses it and
     * prints any exception from the dismissal.
     */
    public DialogHandle dialogHandle = null;
    /**
     * Pending delayed task; every accepted action cancels it, passing true to cancel.
     */
    public DelayedTask delayedRunnable = null;
    /**
     * Config of the screen in progress, set by processScreen before any target search.
     * getCurrentScreenName reads it, so the listener of an earlier screen stops reacting once a
     * newer screen replaces it.
     */
    public ScreenConfig screenConfig = null;
    /**
     * Cached bounds, cleared by startScreen at the start of each new screen.
     */
    public RectF cachedRect = null;

    /**
     * Returns the shared instance, creating it on first use; there is no locking around the
     * creation.
     */
    public static FlowManager instance() {
        if (instance == null) {
            instance = new FlowManager();
        }
        return instance;
    }

    /**
     * Creates the floating button dialog, shows it, applies the tablet or phone layout and binds
     * the screen name label. The screen name listener is added on the first call only; it updates the
     * label of the bar shown last.
     */
    public static void showDialog(final Activity act) {
        // Any failure while building or binding the dialog is printed and swallowed, so the caller
        // never sees an exception.
        try {
            boolean isTablet = FloatingButtonDialog.isTablet();
            final FloatingButtonDialog dialog = FloatingButtonDialog.create(act);
            if (!dialog.isShowing()) dialog.show();
            if (isTablet) dialog.useTabletLayout();
            else dialog.usePhoneLayout();

            dialog.actionButton.setOnClickListener(new FloatingButtonClickListener(dialog, act));
            // shows the current screen name and keeps it updated
            final TextView screenName = dialog.findViewById(R.id.plotlinefloatingbutton_screen_name);
            // Example: a current screen of "a:Home" is shown as "Home", and a null screen shows an
            // empty label.
            screenName.setText(stripPrefix(PlotlineSdk.getInstance().currentScreen));
            if (screenNameView == null) PlotlineSdk.getInstance().addScreenNameListener(ss -> screenNameView.setText(stripPrefix(ss)));
            // Assigned after the null test above, so that test passes only on the first successful
            // call and only one listener is registered from here.
            screenNameView = screenName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Alias of showDialog; the focus listener calls this one.
     */
    public static void show(final Activity act) {
        showDialog(act);
    }

    /**
     * Returns the stored config's screenName, or an empty string when no config is stored or its
     * name is null. The action listener compares against this value to drop actions from screens
     * that are no longer current.
     */
    public static String getCurrentScreenName() {
        ScreenConfig config = FlowManager.instance().screenConfig;
        String currentScreen = "";
        if (config != null) {
            if (config.screenName != null) {
                currentScreen = config.screenName;
            }
        }
        return currentScreen;
    }

    /**
     * Enables the floating button and attaches the focus listener only when the flag object holds
     * the key with the value true. A missing key or a false value leaves everything unchanged, and
     * a value that is not a Boolean fails the cast, which is printed.
     */
    public static void checkKey(final String key) {
        try {
            final JSONObject eli = PlotlineSdk.getInstance().getFloatingButtonFlags();
            if (eli != null && eli.has(key))
            if ((Boolean) eli.get(key)) {
                    PlotlineSdk.getInstance().setFloatingButtonEnabled(true);
                    // The activity is fetched after the enable flag is set, because
                    // attachFocusListener checks that flag before doing anything.
                    final Activity act = PlotlineSdk.getInstance().getCurrentActivity();
                    attachFocusListener(act);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes one leading "a:": "a:a:X" becomes "a:X", input without the prefix comes back
     * unchanged, and null becomes an empty string.
     */
    public static String stripPrefix(String inputString) {
        if (inputString == null) {
            return "";
        }
        return inputString.startsWith("a:") ? inputString.substring(2) : inputString;
    }

    /**
     * Does nothing unless the floating button is enabled. The dialog is shown directly only on the
     * first attach, while focusListener is still null. Each call replaces the earlier listener; a
     * replaced one removes itself on its next call, so each window focus change reshows the dialog
     * once.
     */
    public static void attachFocusListener(final Activity act) {
        // When the button is disabled, the listener already attached stays in place, but it checks
        // the same flag again and stops showing the dialog.
        if (PlotlineSdk.getInstance().isFloatingButtonEnabled()) {
            FloatingButtonTracker.getInstance().start();
            if (focusListener == null) {
                showDialog(act);
            }

            focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (focusListener != this) {
                        act.findViewById(android.R.id.content).getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    } else if (PlotlineSdk.getInstance().isFloatingButtonEnabled()) {
                        show(act);
                    }
                }
            };
            // Registered on the content view's tree of this activity, the same tree the
            // stale-listener removal above uses, so a replaced listener is removed from the tree
            // it was added to.
            act.findViewById(android.R.id.content).getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        }
    }

    /**
     * Dismisses a showing dialog, then schedules a task that captures a screenshot of the
     * activity, scans its view names and runs a ScreenCaptureTask with that bitmap and those
     * names. The task's completion callback shows the dialog again. The 1 is DelayedTask's delay
     * argument, the same slot startScreen fills with config.delay.
     */
    public static void displayDialog(final FloatingButtonDialog dialog, final Activity activity) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        DelayedTask instrumentRunnable = new DelayedTask(
                () -> ScreenInspector.getInstance().getScreenshotTaker().capture(activity,
                        bitmap -> ScreenInspector.getInstance().getViewScanner().scanViews(activity, new ViewNamesCallback() {
                            @Override
                            public void onViewNames(JSONArray names) {
                                new ScreenCaptureTask(activity, () -> dialog.show(), bitmap, names).execute();
                            }

                        }))
                , 1);
        TaskScheduler.schedule(instrumentRunnable);
    }

    /**
     * Same as the second half of displayDialog, but with a bitmap the caller already has: it scans
     * the view names, then runs ScreenCaptureTask, whose callback shows the dialog. Nothing is
     * dismissed or scheduled here.
     */
    public static void loadAndShow(final Activity act, final FloatingButtonDialog dialog, final Bitmap tempImage) {
        ScreenInspector.getInstance().getViewScanner().scanViews(act, new ViewNamesCallback() {
            @Override
            public void onViewNames(JSONArray names) {
                new ScreenCaptureTask(act, () -> dialog.show(), tempImage, names).execute();
            }
        });
    }

    /**
     * Returns the view matching targetWidget, or null. targetFragment must not be null, since
     * equals is called on it outside the try. With a non-empty fragment name on the NATIVE
     * platform, only fragments are searched.
     */
    public static View findTargetView(Activity act, String targetFragment, String targetWidget) {
        // The cache is cleared on every lookup, including one that returns at once for a null
        // activity.
        ViewSearchCache.clear();

        View rootView = null;

        if (act == null) {
            return null;
        }

        // Set when the match came from the current-fragment fallback; such a result skips the
        // cover check below.
        boolean viewer = false;
        if (!targetFragment.equals("") && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")) {
            try {
                for (Fragment frag : ViewFinder.getFragments()) {
                    // A NavHostFragment is replaced by its primary navigation fragment, so the
                    // class name of the shown destination is compared, unless the target name is
                    // NavHostFragment itself. The primary fragment may be null, which the next
                    // check skips.
                    if (frag instanceof NavHostFragment && !targetFragment.equals("NavHostFragment")) {
                        frag = ((NavHostFragment) frag).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    if (frag != null) {
                        // The loop does not stop at a match, so when several visible fragments
                        // share the class name, the result from the last one is kept, even if it
                        // is null.
                        if (frag.getClass().getSimpleName().equals(targetFragment) && frag.isVisible() && frag.getView() != null) {
                            rootView = ViewFinder.findView(act, frag.getView(), targetWidget);
                        }
                    }
                }
                // Fallback when no fragment in the list produced a non-null view.
                if (rootView == null) {
                    Fragment currFragment = ScreenInspector.getCurrentFragment();
                    if (currFragment != null && currFragment.getClass().getSimpleName().equals(targetFragment)) {
                        rootView = ViewFinder.findView(act, currFragment.getView(), targetWidget);
                        viewer = true;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Without a fragment name, or on another platform, the activity's content view is the
            // search root.
            rootView = ViewFinder.findView(act, act.findViewById(android.R.id.content), targetWidget);
        }
        // The cover check runs only on results from the content view or the fragment loop, and
        // only when enabled; a covered view is reported as not found.
        if (rootView != null && !viewer && PlotlineSdk.getInstance().isCoverCheckEnabled()) {
            if (ViewFinder.isCovered(rootView, targetFragment, ViewFinder.getCoveringViews())) {
                rootView = null;
            }
        }
        return rootView;
    }

    /**
     * Runs the screen as soon as layout is ready, with no delay and without the modal-showing
     * guard that startScreen applies.
     */
    public static void execute(final Activity act, final ScreenConfig config, final ActionRouter cb) {
        // a native activity that is not resumed is replaced by the current one
        LayoutWaiter.runWhenReady(act, config, () -> processScreen(act instanceof FragmentActivity
                && ((FragmentActivity) act).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
                && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")
                && PlotlineSdk.getInstance().getCurrentActivity() != null
                ? PlotlineSdk.getInstance().getCurrentActivity() : act, config, cb, new FlowManager$DefaultPresenter(cb, config)));
    }

    /**
     * Starts a screen unless a modal is already showing. The flag is set before scheduling, so a
     * second call during the delay returns early; the action listener clears it on any action
     * except REWARD.
     */
    public static void startScreen(final Activity act, final ScreenConfig config, final ActionRouter cb) {
        if (PlotlineSdk.getInstance().isModalShowing()) {
            return;
        }
        PlotlineSdk.getInstance().setModalShowing(true);

        FlowManager.instance().cachedRect = null;

        // After config.delay, the task waits for layout and then makes the same activity swap as
        // execute: a FragmentActivity that is not RESUMED on the NATIVE platform is replaced by
        // the SDK's current activity when one is known.
        DelayedTask instrumentRunnable = new DelayedTask(
                () -> LayoutWaiter.runWhenReady(act, config, () -> processScreen(act instanceof FragmentActivity
                        && ((FragmentActivity) act).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
                        && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")
                        && PlotlineSdk.getInstance().getCurrentActivity() != null
                        ? PlotlineSdk.getInstance().getCurrentActivity() : act, config, cb, new FlowManager$DefaultPresenter(cb, config)))
                , config.delay);
        TaskScheduler.schedule(instrumentRunnable);
    }

    /**
     * Builds the overlay, minimizer and action listener for one screen, stores the config, then
     * either searches for targets or shows the screen directly. Targeted screen types always go
     * through FlowManager$TargetCallback; other types show at once when they have no routes, and
     * otherwise only after their bounds check passes.
     */
    public static void processScreen(final Activity act, final ScreenConfig variable, final ActionRouter cb, final ActionPresenter presenter) {
        final ScreenOverlay overlay = new ScreenOverlay(act, variable);
        final MinimizerManager minimizerManager = new MinimizerManager(act, variable);

        final ActionCallback listener = new ActionCallback() {
            @Override
            public void onAction(String screenName, final String target, final String action, String rewardType, final String template, boolean redirect, boolean end) {
                // The first argument is compared with the current screen name, and the call is
                // dropped when they differ, so every later step applies to this screen's config
                // and views.
                if (!screenName.equals(getCurrentScreenName())) {
                    return;
                }
                if (FlowManager.instance().delayedRunnable != null) {
                    FlowManager.instance().delayedRunnable.cancel(true);
                }
                // Only a redirect dismisses the dialog through the handle here; an end without a
                // redirect does not dismiss it in this method.
                if (FlowManager.instance().dialogHandle != null && redirect) {
                    try {
                        FlowManager.instance().dialogHandle.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (end || redirect) {
                    if (overlay.isShown) {
                        overlay.hide();
                    }
                }
                if (end || redirect) {
                    minimizerManager.dismiss();
                }
                final String appId = PlotlineSdk.getInstance().appId;
                final String configScreenName = variable.screenName;
                final String userId = PlotlineSdk.getInstance().getUserId();
                final String eventName = "click";
                final String elementName = target;
                // True only for the three ending actions: "REDIRECTANDEND" gives true, while
                // "REDIRECT" and null give false.
                final Boolean dismiss = action != null && (action.equals("END") || action.equals("REDIRECTANDEND") || action.equals("CALLBACKANDEND"));

                String eventAction = action;
                String transactionTypeServer = rewardType;
                String transactionTypeApp = template;
                // With no action but an end flag, the screen's initSettings supply the action and
                // its two values. The event below is tracked only for a non-null action, so such
                // an end is carried out but not recorded.
                if (action == null && end) {
                    eventAction = variable.info.initSettings.action;
                    transactionTypeServer = variable.info.initSettings.value;
                    transactionTypeApp = variable.info.initSettings.platform;
                }
                // only a valid reward passes its value on to the tracked event
                String trackedValue = null;

                if (eventAction != null) {
                    // An unknown action name matches no case and does nothing here, though the
                    // modal flag below is still cleared.
                    switch (eventAction) {
                        case "SKIP":
                            // SKIP reaches the router only with a non-null, non-empty value.
                            if (transactionTypeServer != null && !transactionTypeServer.equals("")) {
                                if (cb != null) {
                                    cb.onSkip(transactionTypeServer);
                                }
                            }
                            break;
                        // No break: onEnd is called, then control falls into REDIRECT, so the
                        // redirect also runs.
                        case "REDIRECTANDEND":
                            if (cb != null) {
                                cb.onEnd();
                            }
                        case "REDIRECT":
                            // The redirect runs only for the ANDROID platform. When a redirect
                            // handler is registered, it gets the value and no intent is started
                            // here; otherwise the value is opened as a URI with ACTION_VIEW.
                            if (transactionTypeServer != null && transactionTypeApp.equals("ANDROID")) {
                                try {
                                    if (PlotlineSdk.getInstance().getRedirectHandler() != null) {
                                        PlotlineSdk.getInstance().getRedirectHandler().onRedirect(transactionTypeServer);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(transactionTypeServer));
                                        act.startActivity(intent);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        // The value is a JSON object whose copyText goes to the clipboard and
                        // whose copyToast is shown. A missing copyText stops before the clipboard
                        // is set; a missing copyToast leaves the clip set but shows no toast.
                        case "COPY_TEXT":
                            if (transactionTypeServer != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(transactionTypeServer);
                                    ClipboardManager clipboard = (ClipboardManager) act.getSystemService(act.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("Plotline", jsonObject.getString("copyText"));
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(act, jsonObject.getString("copyToast"), Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        // Both permission actions only need a non-null value; its content is not
                        // read.
                        case "REQUEST_PUSH_PERMISSION":
                            if (transactionTypeServer != null) {
                                try {
                                    NotificationPermissionHelper.requestPermission(act);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        case "REDIRECT_TO_SETTINGS":
                            if (transactionTypeServer != null) {
                                try {
                                    NotificationPermissionHelper.openSettings(act);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        // No break: onEnd runs, then the CALLBACK branch below delivers the data.
                        case "CALLBACKANDEND":
                            if (cb != null) {
                                cb.onEnd();
                            }
                        case "CALLBACK":
                            // Each key of the JSON value is read as a string into the map, so
                            // {"id":5} becomes id -> "5". Without a registered callback, the JSON
                            // is still parsed but nothing is delivered.
                            if (transactionTypeServer != null && transactionTypeApp.equals("ANDROID")) {
                                try {
                                    JSONObject customDataJson = new JSONObject(transactionTypeServer);
                                    if (PlotlineSdk.getInstance().getCallback() != null) {
                                        HashMap<String, String> customData = new HashMap<>();
                                        Iterator<String> keys = customDataJson.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            customData.put(key, customDataJson.getString(key));
                                        }
                                        PlotlineSdk.getInstance().getCallback().onCallback(customData);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        case "IDENTIFY_USER":
                            if (transactionTypeServer != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(transactionTypeServer);
                                    PlotlineSdk.identify(jsonObject);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        // properties defaults to an empty object when absent; eventName is
                        // required, and without it the call is aborted and printed.
                        case "TRACK_EVENT":
                            if (transactionTypeServer != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(transactionTypeServer);
                                    String name = jsonObject.getString("eventName");
                                    JSONObject metadata = new JSONObject();
                                    if (jsonObject.has("properties")) {
                                        metadata = jsonObject.getJSONObject("properties");
                                    }
                                    PlotlineSdk.trackEvent(name, metadata);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;
                        // REWARD only keeps its value for the tracked event; it performs no action
                        // of its own.
                        case "REWARD":
                            if (transactionTypeServer != null && transactionTypeApp.equals("ANDROID")) {
                                trackedValue = transactionTypeServer;
                            }
                            break;
                        case "END":
                            if (cb != null) {
                                cb.onEnd();
                            }
                            break;
                    }
                }
                // Every accepted action clears the modal-showing flag, which lets startScreen run
                // again, except REWARD, which leaves it set.
                if (eventAction == null || !eventAction.equals("REWARD")) {
                    PlotlineSdk.getInstance().setModalShowing(false);
                }

                // Recorded as a click on the target, with the ending flag and, for an ANDROID
                // reward, its value; in every other case the value is null.
                if (action != null) {
                    EventTracker.track(appId, configScreenName, userId, eventName, elementName, dismiss, trackedValue);
                }
            }
        };

        // Stored before the search starts, so from now on the listener accepts actions named for
        // this screen.
        FlowManager.instance().screenConfig = variable;
        if (ScreenConfig.TARGETED_TYPES.contains(variable.screenType)) {
            ScreenInspector.getInstance().getViewScanner()
                    .findTargets(act, variable.searchDepth, variable.routes, new FlowManager$TargetCallback(presenter, overlay, minimizerManager, variable, act, cb, listener));
        } else if (variable.routes.isEmpty()) {
            showScreen(variable, act, listener, presenter, overlay, minimizerManager);
        } else {
            ScreenInspector.getInstance().getViewScanner().findTargets(act, variable.searchDepth, variable.routes, new TargetBoundsCallback() {
                @Override
                public void onResult(TargetNodes nodes) {
                    // A null result means no targets were found, and the presenter receives no
                    // handle.
                    if (nodes == null) {
                        presenter.present(null, overlay, minimizerManager);
                        return;
                    }
                    // Both rectangles come from the same lookup with the info coordinates;
                    // presenting continues only when both are non-null.
                    RectF target = nodes.findBounds(variable.info.xCoord, variable.info.yCoord);
                    RectF tap = nodes.findBounds(variable.info.xCoord, variable.info.yCoord);
                    // A target outside the configured bounds ends the flow through the router,
                    // then nothing is presented.
                    if (!DimensionUtils.isInBounds(act, target, variable.bounds)) {
                        if (cb != null) {
                            cb.onEnd();
                        }
                        presenter.present(null, overlay, minimizerManager);
                        return;
                    }

                    if (tap == null || target == null) {
                        presenter.present(null, overlay, minimizerManager);
                    } else {
                        showScreen(variable, act, listener, presenter, overlay, minimizerManager);
                    }
                }
            });
        }
    }

    /**
     * Creates the view for the screen type and presents it wrapped as a DialogHandle whose dismiss
     * prints exceptions and whose onAction forwards to the listener. A null from a create call
     * presents nothing, with a null overlay and minimizer too. A screen type not listed in the
     * switch never reaches the presenter.
     */
    public static void showScreen(final ScreenConfig variable, final Activity act, final ActionCallback listener, final ActionPresenter presenter, final ScreenOverlay overlay, final MinimizerManager minimizerManager) {
        switch (variable.screenType) {
            case "FLOATER":
                FlowDialog floater = FlowDialog.create(act, variable, listener);
                if (floater == null) {
                    presenter.present(null, null, null);
                    return;
                }
                // Each adapter forwards the seven onAction arguments in the same order they
                // arrive.
                presenter.present(new DialogHandle() {
                    @Override
                    public void dismiss() {
                        try {
                            floater.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return floater.isShowing();
                    }

                    @Override
                    public void show() {
                        floater.show();
                    }

                    @Override
                    public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                        if (listener != null) {
                            listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
                        }
                    }
                }, overlay, minimizerManager);
                break;
            case "BOTTOMSHEET":
                BottomSheetScreen bottomSheetFragment = BottomSheetScreen.create(act, variable, listener);
                if (bottomSheetFragment == null) {
                    presenter.present(null, null, null);
                    return;
                }
                presenter.present(new DialogHandle() {
                    @Override
                    public void dismiss() {
                        try {
                            bottomSheetFragment.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return bottomSheetFragment != null && bottomSheetFragment.isShowing();
                    }

                    @Override
                    public void show() {
                        bottomSheetFragment.show();
                    }

                    @Override
                    public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                        if (listener != null) {
                            listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
                        }
                    }
                }, overlay, minimizerManager);
                break;
            case "PIPVIDEO":
                PipDialog mv = PipDialog.create(act, listener, variable);
                if (mv == null) {
                    presenter.present(null, null, null);
                    return;
                }
                presenter.present(new DialogHandle() {
                    @Override
                    public void dismiss() {
                        try {
                            mv.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return mv != null && mv.isShowing();
                    }

                    @Override
                    public void show() {
                        mv.show();
                    }

                    @Override
                    public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                        if (listener != null) {
                            listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
                        }
                    }
                }, overlay, minimizerManager);
                break;
            case "MODAL":
                ModalDialog da = ModalDialog.create(act, variable, listener);
                if (da == null) {
                    presenter.present(null, null, null);
                    return;
                }
                presenter.present(new DialogHandle() {
                    @Override
                    public void dismiss() {
                        try {
                            da.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return da != null && da.isShowing();
                    }

                    @Override
                    public void show() {
                        // Only the modal's show is wrapped in a try; an exception there is printed
                        // instead of reaching the presenter.
                        try {
                            da.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                        if (listener != null) {
                            listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
                        }
                    }
                }, overlay, minimizerManager);
                break;
            // Both full-page types build the same FullPageDialog from the config.
            case "FULLPAGEMODAL":
            case "FULLPAGECONTENT":
                final FullPageDialog da2 = FullPageDialog.create(act, variable, listener);
                if (da2 == null) {
                    presenter.present(null, null, null);
                    return;
                }
                presenter.present(new DialogHandle() {
                    @Override
                    public void dismiss() {
                        try {
                            da2.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return da2 != null && da2.isShowing();
                    }

                    @Override
                    public void show() {
                        da2.show();
                    }

                    @Override
                    public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                        if (listener != null) {
                            listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
                        }
                    }
                }, overlay, minimizerManager);
                break;
        }
    }

    /**
     * Single-method listener that receives an event type string.
     */
    public interface EventListener2 {
        void onEvent(String type);
    }

    /**
     * Router supplied by the caller of startScreen or execute; it may be null, and each call to it
     * in this file checks for that. onSkip receives a non-empty skip value, and onEnd runs on END,
     * on the two AND-END actions and for out-of-bounds targets.
     */
    public interface ActionRouter {
        void onSkip(String transactionType);

        void onEnd();

        void onScreenName(final String screenName);
    }

    /**
     * Uniform wrapper over the different screen views, handed to the ActionPresenter.
     */
    public interface DialogHandle {
        boolean isShowing();

        void show();

        void dismiss();

        void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end);
    }

    /**
     * Receives the built handle, or null when nothing can be shown, along with the screen's
     * overlay and minimizer; the null cases in showScreen pass null for those two as well.
     */
    public interface ActionPresenter {
        void present(DialogHandle listener, ScreenOverlay overlay, MinimizerManager minimizerManager);
    }

    /**
     * Declares again the seven-argument onAction that the processScreen listener implements and
     * that each DialogHandle adapter forwards to.
     */
    public interface ActionCallback extends FlowEvents.ActionListener {
        void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end);
    }
}
