package com.app.dream11.react

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * FrameLayout that hosts native (fragment) content inside a React view. React does not lay out
 * native children, so a layout request measures and lays them out here at once. It keeps the
 * props that name its content until it is in the screen.
 */
class NativeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The chat channel the hosted content shows; null for the chat list. */
    var groupId: String? = null

    /** Whether the channel is a group (else a one-to-one chat). */
    var isGroup: Boolean = true

    private var pendingContent: ((NativeFrameLayout) -> Unit)? = null

    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    /** Runs [content] now if the view is in a window, else once it is attached to one. */
    fun onInScreen(content: (NativeFrameLayout) -> Unit) {
        if (isAttachedToWindow) content(this) else pendingContent = content
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingContent?.let {
            pendingContent = null
            it(this)
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(measureAndLayout)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        requestLayout()
    }
}
