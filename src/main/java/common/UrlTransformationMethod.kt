/*
 * Copies the text into a SpannableString and linkifies its web URLs. It then swaps each resulting
 * URLSpan for a DreamUrlSpan over the same range. Both the URL-click and deep-link-click callbacks
 * forward the link to the single listener's onUrlClicked.
 */
package common

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.app.dream11.ui.DreamUrlSpan

/**
 * Shows a text view's web links as DreamUrlSpans: app links are reported as deep-link clicks,
 * other links as URL clicks, both to the view's UrlClickListener.
 */
class UrlTransformationMethod(
    private val listener: DreamUrlSpan.UrlClickListener,
    private val underlineLinks: Boolean
) : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        // A null source, or a view that is not a TextView, is returned untouched, because each
        // DreamUrlSpan is built with the TextView.
        if (source == null || view !is TextView) return source
        // Working on a copy leaves the caller's source unchanged, and the copy keeps any spans the
        // source already carried.
        val text: Spannable = SpannableString(source)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // The start and end are read before removal, because a removed span no longer has a
            // position in the text.
            text.removeSpan(span)
            text.setSpan(DreamUrlSpan(span.url, view, underlineLinks, object : DreamUrlSpan.OnUrlActionListener {
                override fun onUrlClick(url: String) = listener.onUrlClicked(url)
                override fun onDeepLinkClick(url: String) = listener.onUrlClicked(url)
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean,
                                direction: Int, previouslyFocusedRect: Rect?) {
    }
}
