/*
 * Callback that decides whether a view group takes over a touch event.
 */
package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor {
    boolean onInterceptTouchEvent(ViewGroup viewGroup, MotionEvent motionEvent);
}
