package com.alralin.ui.bottomsheets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Non-cancelable sheet with a spinner, a title and a message, read from the arguments "title" and
 * "message"; the host dismisses it by its tag.
 */
class LoadingBottomSheet : BaseBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            arguments?.getString(KEY_TITLE)?.let { addView(TextView(context).apply { text = it; gravity = Gravity.CENTER }) }
            arguments?.getString(KEY_MESSAGE)?.let { addView(TextView(context).apply { text = it; gravity = Gravity.CENTER }) }
        }
    }

    /** Sets the title and message shown under the spinner. */
    fun setArgs(title: String?, message: String?) {
        arguments = (arguments ?: Bundle()).apply {
            putString(KEY_TITLE, title)
            putString(KEY_MESSAGE, message)
        }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
    }
}
