package o

import android.util.Patterns

/** The first web URL in [text], or null when it holds none. */
fun findFirstUrl(text: String): String? {
    val matcher = Patterns.WEB_URL.matcher(text)
    return if (matcher.find()) matcher.group() else null
}
