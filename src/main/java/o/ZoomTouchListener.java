/*
 * Touch listener that passes every event on its view to ZoomView.handleTouch, along with the
 * ZoomView and ScaleGestureDetector fixed at construction.
 */
package o;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;

    public final ZoomView zoomView;

    public ZoomTouchListener(ZoomView zoomView, ScaleGestureDetector scaleGestureDetector) {
        this.zoomView = zoomView;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        handled = ZoomView.handleTouch(this.zoomView, this.scaleDetector, motionEvent);
        // Returning true tells Android the event was consumed, so the view's own onTouchEvent is
        // not called for it.
        return handled;
    }
}
