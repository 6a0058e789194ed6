package o

/** One cached divider width in pixels (see DividerWidthCache). */
data class DividerWidth(val width: Int)
