package o

inline class InlineList<E> internal constructor(private val holder: Any? = null) {
    // A single element is kept as is; a second one switches the holder to an ArrayList.
    operator fun plus(element: E): InlineList<E> =
        when {
            // List elements are refused because an ArrayList element would be mistaken for the
            // multi-element holder.
            assertionsEnabled() && element is List<*> -> throw AssertionError()
            holder == null -> InlineList(element)
            // The list is appended in place, so every copy sharing it sees the new element.
            holder is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (holder as ArrayList<Any?>).add(element)
                InlineList(holder)
            }
            else -> {
                val n = ArrayList<Any?>(4)
                n.add(holder)
                n.add(element)
                InlineList(n)
            }
        }
}
