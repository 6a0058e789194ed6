package com.alralin.ui.commons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view with one tappable stretch of its text (a link such as "T&C"), drawn in its own
 * colour and underlined; taps on it go to the listener set with
 * setOnHyperLinkedTextViewClickListener.
 */
class HyperLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var linkClickListener: (() -> Unit)? = null

    /** Shows text with the characters from start (inclusive) to end (exclusive) as the link. */
    fun setHyperLinkedText(text: String, start: Int, end: Int, textColor: Int) {
        val spannable = SpannableString(text)
        val from = start.coerceIn(0, text.length)
        val to = end.coerceIn(from, text.length)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = textColor
                ds.isUnderlineText = true
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnHyperLinkedTextViewClickListener(listener: () -> Unit) {
        linkClickListener = listener
    }
}
