package internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/** Runs a flow step once the activity's content has been laid out (at once when it already has). */
public final class LayoutWaiter {
    private LayoutWaiter() {
    }

    public static void runWhenReady(Activity activity, ScreenConfig config, Runnable task) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null || content.isLaidOut()) {
            task.run();
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                task.run();
            }
        });
    }
}
