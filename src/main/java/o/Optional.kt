package o

/**
 * A value that may be absent, for Rx streams (which can't carry null): the dynamic contest card
 * seeds its data subject with an empty one and pushes each loaded result wrapped in one.
 */
class Optional<T>(private val value: T) {
    fun isEmpty(): Boolean = value == null

    fun isPresent(): Boolean = value != null

    fun getOrNull(): T? = value

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Optional($value)"
}
