package o

/** One analytics property value (sourceScreen). */
data class SourceScreenProperty(val value: String)
