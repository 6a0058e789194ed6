package o

/** Analytics event for one image edit: where the editor was opened from and what was done. */
class ImageEditEvent(private val source: EventSource, private val type: EditType) {
    val eventName: String get() = "ImageEdited"

    fun toMap(): Map<String, Any?> = mapOf("source" to source.value, "type" to type.value)
}
