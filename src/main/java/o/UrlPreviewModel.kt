package o

/** What a link shows as its preview: the page's title, description, image, host and URL. */
data class UrlPreviewModel(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val host: String? = null,
    val url: String? = null
)
