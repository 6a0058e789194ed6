// Stand-in for Instabug's CapturingStrategy (SDK code, not served): takes the bitmap of an activity by
// drawing its window's view tree on the main thread, whatever the capture mode.
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.threading.PoolProvider;

public interface CapturingStrategy {
    void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback);

    Factory FACTORY = Factory.INSTANCE;

    final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public CapturingStrategy forMode(int captureMode) {
            return ViewDrawing.INSTANCE;
        }
    }

    final class ViewDrawing implements CapturingStrategy {
        static final ViewDrawing INSTANCE = new ViewDrawing();

        @Override
        public void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
            PoolProvider.postMainThreadTask(() -> {
                try {
                    View root = activity.getWindow().getDecorView();
                    int width = Math.max(root.getWidth(), 1);
                    int height = Math.max(root.getHeight(), 1);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    callback.onCapturingSuccess(bitmap);
                } catch (Throwable t) {
                    callback.onCapturingFailure(t);
                }
            });
        }
    }
}
