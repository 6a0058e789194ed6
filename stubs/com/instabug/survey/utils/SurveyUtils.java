// Stand-in for Instabug's SurveyUtils (SDK code, not served): readies the screen for a prompt by
// hiding the soft keyboard of the activity in front.
package com.instabug.survey.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.threading.PoolProvider;

public final class SurveyUtils {
    private SurveyUtils() {
    }

    public static void prepareForPrompt() {
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (activity == null) return;
        PoolProvider.postMainThreadTask(() -> {
            View focus = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focus != null && imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        });
    }
}
