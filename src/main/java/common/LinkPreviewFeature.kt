package common

import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import o.LinkPreview
import o.ServiceProvider
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Link previews of the urls typed or received in chat: loads the page and reads its Open Graph
 * tags (falling back to the page title and description meta tag). Also sends the chat's events.
 */
class LinkPreviewFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : ChatEventFeature(dataProvider, serviceProvider) {

    /** The preview of [url]; fails when the page can't be loaded or has no title. */
    fun fetch(url: String): Observable<LinkPreview> = Observable.fromCallable {
        val page = Jsoup.connect(url).userAgent(USER_AGENT).timeout(TIMEOUT_MS).followRedirects(true).get()
        val title = page.meta("og:title") ?: page.title().takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("No preview for $url")
        LinkPreview(
            page.meta("og:url") ?: url,
            title,
            page.meta("og:description") ?: page.meta("description") ?: "",
            page.meta("og:image")?.let { page.location().let { base -> java.net.URL(java.net.URL(base), it).toString() } } ?: ""
        )
    }

    private fun Document.meta(name: String): String? =
        (selectFirst("meta[property=$name]") ?: selectFirst("meta[name=$name]"))?.attr("content")?.takeIf { it.isNotBlank() }

    companion object {
        private const val USER_AGENT = "Mozilla/5.0 (Linux; Android) LinkPreview"
        private const val TIMEOUT_MS = 10_000
    }
}
