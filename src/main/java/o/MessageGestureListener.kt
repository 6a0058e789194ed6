/*
 * Passes taps and long presses on a message view to an optional IMessageViewTouchListener. Long
 * press and double tap first give haptic feedback that ignores the global haptic setting. Single
 * taps are reported only once a double tap is ruled out, and both tap handlers return true even
 * when no listener is set.
 */
package o

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

class MessageGestureListener(
    private val view: View,
    private val listener: IMessageViewTouchListener?
) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageLongPressed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageDoubleTapped(e)
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener?.onMessageSingleClicked(e)
        return true
    }

}
