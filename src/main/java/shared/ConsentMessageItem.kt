package shared

/** One line of the tokenisation sheet: a paragraph, or a bullet point when [isBullet]. */
data class ConsentMessageItem(val text: String, val isBullet: Boolean = false)
