package o

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Styling of the characters [start] until [end] of [text]: an optional colour and text size
 * resource, optional bold (a typeface style) and underline.
 */
data class TextSpanConfig(
    val text: String,
    val start: Int,
    val end: Int,
    val colorRes: Int?,
    val textSizeRes: Int?,
    val typefaceStyle: Int?,
    val isUnderlined: Boolean,
)

/** Collects span configurations for [buildText]. */
object TextSpanFactory {
    @JvmStatic
    fun toTextSpanConfigs(vararg configs: TextSpanConfig): List<TextSpanConfig> = configs.toList()
}

/** [text] with each configuration's range styled; ranges outside the text are skipped. */
fun ResourceProvider.buildText(text: String, configs: List<TextSpanConfig>): CharSequence {
    val spannable = SpannableString(text)
    val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    for (config in configs) {
        if (config.start < 0 || config.end > text.length || config.start >= config.end) continue
        config.colorRes?.let { spannable.setSpan(ForegroundColorSpan(getColor(it)), config.start, config.end, flags) }
        config.textSizeRes?.let { spannable.setSpan(AbsoluteSizeSpan(getDimension(it).toInt()), config.start, config.end, flags) }
        config.typefaceStyle?.let { spannable.setSpan(StyleSpan(it), config.start, config.end, flags) }
        if (config.isUnderlined) spannable.setSpan(UnderlineSpan(), config.start, config.end, flags)
    }
    return spannable
}
