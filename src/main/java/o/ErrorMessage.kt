package o

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.ui.CustomTypefaceSpan

/**
 * A message shown inline (e.g. the muted-user notice of a group chat) in which [errorSubString]
 * is drawn in [textFont]/[textColor] and runs [action] when tapped.
 */
data class ErrorMessage(
    val errorMessage: CharSequence,
    val errorSubString: String,
    val action: (() -> Unit)? = null,
    val textFont: Int = 0,
    val textColor: Int = 0
)

/**
 * [text] with each message's sub-string styled and made clickable; a sub-string that does not occur
 * in the text is skipped. The text view showing it needs [LinkMovementMethod] for the taps.
 */
fun ResourceProvider.getCharSequence(text: CharSequence, messages: List<ErrorMessage>): CharSequence {
    val context: Context = DreamApplication.getContextObject()
    val spannable = SpannableString(text)
    messages.forEach { message ->
        val start = text.indexOf(message.errorSubString)
        if (start < 0 || message.errorSubString.isEmpty()) return@forEach
        val end = start + message.errorSubString.length
        if (message.textFont != 0) {
            ResourcesCompat.getFont(context, message.textFont)?.let {
                spannable.setSpan(CustomTypefaceSpan("", it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (message.textColor != 0) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, message.textColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        message.action?.let { action ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
