package o

import android.net.Uri

/** Makes a tracking URL safe to send: characters not allowed in a URL are percent-encoded. */
object UrlFormatter {
    private const val ALLOWED = ":/?#[]@!$&'()*+,;=%-._~"

    @JvmStatic
    fun format(url: String): CharSequence = Uri.encode(url.trim(), ALLOWED)
}
