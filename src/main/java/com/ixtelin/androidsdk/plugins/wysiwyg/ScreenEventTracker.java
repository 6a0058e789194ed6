/*
 * Follows the resumed activity and manages a ScreenshotOverlay attached to that activity's decor
 * view, and remembers the name of the latest "scr_events" event. register() must be called before
 * any activity callbacks or events arrive. On resume, the overlay is added if enabled; on pause,
 * it is removed. setEnabled and handleScreenEvent change the enabled and visible flags and re-add
 * the overlay. Overlay view changes are posted through dispatchToMainThread, except the direct
 * update in setEnabled.
 */
package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;

import java.lang.ref.WeakReference;

public class ScreenEventTracker extends ActivityChangeListener implements EventListener {

    private String eventName;
    /**
     * enabled decides whether the overlay is attached on resume; visible decides whether it is
     * shown as VISIBLE or INVISIBLE.
     */
    private boolean enabled = false;
    private boolean visible = false;
    /**
     * A weak reference, so the tracker does not keep a finished activity alive.
     */
    private WeakReference<Activity> activityRef;
    private ScreenshotOverlay overlay;

    public ScreenEventTracker() {
    }

    public String getEventName() {
        return this.eventName;
    }

    ScreenshotOverlay getOverlay() {
        return overlay;
    }

    void register() {
        SDKController.getInstance().registerForActivityCallbacks(this);
        SDKController.getInstance().registerToEvent("scr_events", this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        hideOverlay(activity);
        // Clearing the reference makes getActivity return null until the next resume.
        if(activityRef != null) {
            activityRef.clear();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is checked before activityRef is replaced, and the overlay is shown for the
        // newly resumed activity.
        if (this.enabled) {
            showOverlay(activity, visible);
        }
        this.activityRef = new WeakReference<>(activity);
    }


    @Override
    public void onEvent(BaseIxtelinEvent baseIxtelinEvent) {
        // Events of any other type leave eventName unchanged.
        if (baseIxtelinEvent.getEventType().equals("scr_events")) {
            this.eventName = baseIxtelinEvent.getEventName();
        }
    }

    private void showOverlay(final Activity activity, final boolean visibleFlag) {
        if (activity == null) {
            return;
        }
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                // Create the overlay and add it to the window's decor view
                if (overlay == null || overlay.getContext() != activity) {
                    // The overlay is recreated when the activity changes, so it never keeps an
                    // earlier activity as its context.
                    overlay = new ScreenshotOverlay(activity);
                }
                // The overlay is added only when it has no parent, because a view that already has
                // a parent cannot be added again.
                if (overlay.getParent() == null) {
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay);
                }
                // INVISIBLE keeps the overlay attached and laid out without drawing it.
                overlay.setVisibility(visibleFlag ? View.VISIBLE : View.INVISIBLE);
                overlay.refresh();
            }
        },0);
    }

    private void hideOverlay(final Activity activity) {
        if (activity == null)
            return;
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != overlay) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(overlay);
                }
            }
        },0);
    }

    /**
     * Disabling does not reset visible, so a later enable through handleScreenEvent or
     * onActivityResumed uses the stored value.
     */
    void setEnabled(boolean flag) {
        this.enabled = flag;
        if (!flag) {
            // Before the first resume there is no activity, and hideOverlay ignores null.
            hideOverlay(getActivity());
        } else if (overlay == null) {
            // The first enable creates and attaches the overlay as INVISIBLE and leaves visible
            // unchanged.
            showOverlay(getActivity(), false);
        } else {
            // Once an overlay exists, enabling marks it visible and updates it directly on the
            // calling thread instead of posting the change.
            this.visible = true;
            overlay.setVisibility(View.VISIBLE);
            overlay.refresh();
        }

    }

    Activity getActivity() {
        return (this.activityRef != null) ? this.activityRef.get(): null;
    }

    public void handleScreenEvent(String type) {
        Activity activity = getActivity();
        // Nothing happens until an overlay exists and an activity is resumed.
        if (overlay != null && activity != null) {
            // "show" sets both flags true and any other value sets both false; the overlay is then
            // removed and re-added with the new visibility.
            this.enabled = this.visible = type.equals("show") ;
            hideOverlay(activity);
            showOverlay(activity, visible);
        }
    }
}
