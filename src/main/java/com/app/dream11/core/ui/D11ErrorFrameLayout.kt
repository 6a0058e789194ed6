package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.R

/**
 * A frame layout that can put an error message (with a retry button when a retry is given) over
 * its content, and take it away again; the content stays underneath.
 */
open class D11ErrorFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var errorView: View? = null

    val isShowingError: Boolean
        get() = errorView != null

    /** Shows [message] over the content; [onRetry] (when given) runs on Retry and hides the error. */
    fun showError(message: CharSequence, onRetry: (() -> Unit)? = null) {
        hideError()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        container.addView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
        })
        if (onRetry != null) {
            container.addView(Button(context).apply {
                setText(R.string.retry)
                setOnClickListener {
                    hideError()
                    onRetry()
                }
            })
        }
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        errorView = container
    }

    /** Shows the no-connection message. */
    fun showNetworkError(onRetry: (() -> Unit)? = null) {
        showError(context.getString(R.string.internet_fail), onRetry)
    }

    fun hideError() {
        errorView?.let { removeView(it) }
        errorView = null
    }
}
