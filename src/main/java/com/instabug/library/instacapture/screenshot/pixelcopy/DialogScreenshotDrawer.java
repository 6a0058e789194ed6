/*
 * Paints the dialog and Compose bottom-sheet windows of an activity onto a bitmap that already
 * holds the captured activity content. drawRootViews walks the root views from last to first. For
 * each matching window it lays down a dim layer from that window's dim amount, then draws the
 * window's view at its on-screen offset. Each draw runs on the main thread while the calling
 * thread waits for it to finish.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class DialogScreenshotDrawer {

    public static void drawRootViews(Activity activity, Bitmap bitmap) {

        if (activity == null) {
            return;
        }

        List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity, null);

        if (rootViews != null && !rootViews.isEmpty()) {
            try {
                Canvas canvas = new Canvas(bitmap);
                // Walks from the end of the list toward the start. A root view whose layout type
                // is 1 ends the whole pass, so the entries before it are not drawn.
                for (int i = rootViews.size() - 1; i >= 0; i--) {
                    RootViewInfo rootViewInfo = rootViews.get(i);
                    if (rootViewInfo.getLayoutParams().type == 1) {
                        return;
                    }
                    if (rootViewInfo.isDialog() || rootViewInfo.isComposeBottomSheet()) {
                        // The dim layer goes first so it darkens what is already on the bitmap,
                        // and the dialog is then drawn undimmed on top of it.
                        applyDimAmount(canvas, rootViewInfo);
                        drawRootView(canvas, rootViewInfo);
                    }
                }
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Core", "Something went wrong while getting root views", e);
            }
        }
    }

    private static void drawRootView(Canvas canvas, RootViewInfo rootViewInfo) throws InterruptedException, ExecutionException {
        View view = rootViewInfo.getView();

        // views with a zero width or height are not drawn
        var viewSizeIsValid = view.getWidth() != 0 && view.getHeight() != 0;
        if (viewSizeIsValid) {
            canvas.save();
            canvas.translate(rootViewInfo.getRect().left, rootViewInfo.getRect().top);

            // Waiting on get() keeps the canvas translation in effect while the view draws, and
            // the canvas is only restored after that.
            PoolProvider.submitMainThreadTask(() -> {
                View submitMainThreadTaskView = rootViewInfo.getView();
                submitMainThreadTaskView.draw(canvas);
                return null;
            }).get();

            canvas.restore();
        }
    }

    public static void applyDimAmount(Canvas canvas, RootViewInfo rootViewInfo) {
        float dimAmount = rootViewInfo.getLayoutParams().dimAmount;
        // Example: a dim amount of 0.6 gives black with alpha (int)(0.6 × 255) = 153. Values of 1
        // or more draw nothing.
        if (dimAmount < 1f) {
            canvas.drawColor(
                    Color.argb(
                            (int) (dimAmount * 255),
                            0,
                            0,
                            0
                    )
            );
        }
    }
}
