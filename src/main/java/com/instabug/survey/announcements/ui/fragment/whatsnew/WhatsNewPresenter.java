/*
 * Turns touches on the What's New screen into view actions: handleTouch feeds each event both to
 * GestureHelper and to a lazily built GestureDetector whose listener calls back into this
 * presenter. Only a downward swipe and close() do anything, and both ask the view to close. Each
 * action reads the base presenter's view reference and does nothing once it is null.
 * onAnnouncementSelected prepares the announcement before the view shows it.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.announcements.models.WhatsNewAnnouncement;
import com.instabug.survey.ui.gestures.GestureDetectorListener;
import com.instabug.survey.ui.gestures.GestureHelper;

public class WhatsNewPresenter extends BasePresenter<WhatsNewView> implements GestureHelper.TouchListener, GestureDetectorListener.GestureCallback {

    public WhatsNewPresenter(WhatsNewView view) {
        super(view);
    }

    @Override
    public void onSwipeUp() {

    }

    @Override
    public void onSwipeDown() {
        // A downward swipe dismisses the screen.
        notifyDismissed();
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onSwipeLeft() {

    }

    @Override
    public void close() {

        // The view reference can be empty once the view is gone, hence the null check.
        WhatsNewView whatsNewView = view.get();
        if (whatsNewView != null) {
            whatsNewView.closeView();

        }

    }

    /**
     * detects gestures on the fragment's view
     */
    private GestureDetector gestureDetector;

    /**
     * The detector is created on the first touch from the fragment view's context and reused
     * afterwards; every event also goes to GestureHelper.
     */
    public void handleTouch(View fragmentView, MotionEvent event) {
        GestureHelper.handleTouchEvent(fragmentView, event, this);
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(fragmentView.getContext(), new GestureDetectorListener(this));
        }

        gestureDetector.onTouchEvent(event);
    }

    private void notifyDismissed() {
        WhatsNewView whatsNewView = view.get();
        if (whatsNewView != null) {
            whatsNewView.closeView();
        }
    }

    public void onAnnouncementSelected(WhatsNewAnnouncement feature) {
        WhatsNewView whatsNewView = view.get();
        if (whatsNewView != null) {
            // prepareForDisplay runs only when a view exists, and always before showAnnouncement.
            feature.prepareForDisplay();
            whatsNewView.showAnnouncement(feature);
        }
    }
}
