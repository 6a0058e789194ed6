package o

/**
 * One styled part of a message text: [spanText] inside [message] gets the text size and colour
 * resources, an optional font resource, bold and strike-through (see ResourceProvider.buildMessage).
 */
data class ResourceMessage(
    val message: String,
    val spanText: String?,
    val fontRes: Int?,
    val textSizeRes: Int,
    val colorRes: Int,
    val isBold: Boolean,
    val isStrikeThrough: Boolean,
)

/**
 * The text with each message's part styled (size, colour, bold, strike-through); a part that
 * does not occur in the text is skipped.
 */
fun ResourceProvider.buildMessage(text: String, messages: List<ResourceMessage>): CharSequence {
    val spannable = android.text.SpannableString(text)
    for (message in messages) {
        val part = message.spanText ?: continue
        val start = text.indexOf(part)
        if (start < 0) continue
        val end = start + part.length
        val flags = android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannable.setSpan(android.text.style.AbsoluteSizeSpan(getDimension(message.textSizeRes).toInt()), start, end, flags)
        spannable.setSpan(android.text.style.ForegroundColorSpan(getColor(message.colorRes)), start, end, flags)
        if (message.isBold) spannable.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, flags)
        if (message.isStrikeThrough) spannable.setSpan(android.text.style.StrikethroughSpan(), start, end, flags)
    }
    return spannable
}
