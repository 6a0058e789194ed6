/*
 * A text view whose URLs are styled by UrlTransformationMethod and handled by LinkMovement. It
 * forwards URL clicks and long clicks to an optional OnLinkClickListener. Only the attribute
 * constructor calls setupLinks; with the plain-context constructor, the caller must call it.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.text.Spannable
import com.app.dream11.R
import common.LinkMovement
import common.UrlTransformationMethod

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.UrlClickListener {

    private var linkClickListener: OnLinkClickListener? = null
    private var underlineLinks = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val array = context.obtainStyledAttributes(attr, R.styleable.LinkableCustomTextView)
        try {
            // Attribute index 0, defaulting to true.
            underlineLinks = array.getBoolean(0, true)
        } finally {
            array.recycle()
        }
        setupLinks()
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        this.linkClickListener = listener
    }

    /**
     * Takes effect only when setupLinks runs again, since that is where the value is handed to
     * UrlTransformationMethod.
     */
    fun setUnderlineLinks(underlineLinks: Boolean) {
        this.underlineLinks = underlineLinks
    }

    fun setupLinks() {
        setFocusableInTouchMode(true)
        setTextIsSelectable(true)
        transformationMethod = UrlTransformationMethod(this, underlineLinks)
        movementMethod = LinkMovement.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Text that is not Spannable gets no touch handling, not even the default, and the event
        // is reported as unhandled.
        val text = text as? Spannable ?: return false
        // Without a movement method, the default TextView handling applies.
        return movementMethod?.onTouchEvent(this, text, event) ?: super.onTouchEvent(event)
    }

    override fun onUrlClicked(url: String) {
        // With no listener set, the click is dropped.
        linkClickListener?.onUrlLinkClicked(url)
    }

    override fun onUrlLongClicked(url: String) {
        linkClickListener?.onUrlLinkLongClicked(url)
    }

    interface OnLinkClickListener {
        fun onUrlLinkClicked(url: String)

        fun onUrlLinkLongClicked(url: String)
    }
}
