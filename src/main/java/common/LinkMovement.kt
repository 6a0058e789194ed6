package common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.app.dream11.ui.DreamUrlSpan

/**
 * Link clicks for text views: a tap opens the link under the finger, a long press reports it as
 * a long click to the view when the view is a DreamUrlSpan.UrlClickListener. A touch that starts on
 * no link is not taken, so it goes on to the view's parents (a message row's long press).
 */
class LinkMovement private constructor() : LinkMovementMethod() {
    private var downTime = 0L

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = event.eventTime
            if (spanAt(widget, buffer, event) == null) return false
        }
        if (action == MotionEvent.ACTION_UP) {
            val span = spanAt(widget, buffer, event)
            if (span != null) {
                val longPress = event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()
                if (longPress && widget is DreamUrlSpan.UrlClickListener) {
                    widget.onUrlLongClicked(span.url)
                } else {
                    span.onClick(widget)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): DreamUrlSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, DreamUrlSpan::class.java).firstOrNull()
    }

    companion object {
        private val instance = LinkMovement()

        @JvmStatic
        fun getInstance(): LinkMovement = instance
    }
}
