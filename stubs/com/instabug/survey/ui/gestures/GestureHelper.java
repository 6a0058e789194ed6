// Stand-in for Instabug's survey GestureHelper (SDK code, not served): drag-to-dismiss; a touch that
// ends more than a quarter of the view's height below where it started closes the screen.
package com.instabug.survey.ui.gestures;

import android.view.MotionEvent;
import android.view.View;

public final class GestureHelper {
    public interface TouchListener {
        void close();
    }

    private static float downY = Float.NaN;

    private GestureHelper() {
    }

    public static void handleTouchEvent(View view, MotionEvent event, TouchListener listener) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!Float.isNaN(downY) && event.getRawY() - downY > view.getHeight() / 4f) {
                    listener.close();
                }
                downY = Float.NaN;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                break;
            default:
                break;
        }
    }
}
