package o

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.ui.CustomTypefaceSpan

/** Builds styled text: parts joined into one spannable, or a text drawn in a font resource. */
object SpanUtils {
    /** The parts one after another, each keeping its own spans. */
    @JvmStatic
    fun values(vararg parts: CharSequence): Spannable {
        val builder = SpannableStringBuilder()
        parts.forEach { builder.append(it) }
        return SpannableString(builder)
    }

    /** [text] in the font [fontRes]; the plain text when the font cannot be loaded. */
    @JvmStatic
    fun values(text: String, fontRes: Int): Spannable {
        val spannable = SpannableString(text)
        val typeface = try {
            ResourcesCompat.getFont(DreamApplication.getContextObject(), fontRes)
        } catch (e: Exception) {
            null
        }
        typeface?.let {
            spannable.setSpan(CustomTypefaceSpan("", it), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
