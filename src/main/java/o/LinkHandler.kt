package o

/** Opens a link (see LinkOpener). */
interface LinkHandler {
    fun open(link: String)
}
