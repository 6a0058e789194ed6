package o

/** Outer margins of a list item, in pixels. */
data class Margins(val start: Int, val top: Int, val end: Int, val bottom: Int)
