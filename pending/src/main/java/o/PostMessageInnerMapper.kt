/*
 * Turns a Boolean test result into Some of the held value when true, and None otherwise.
 */
package o

internal class PostMessageInnerMapper(private val a: Any?) : (Any?) -> Option<Any?> {

    override fun invoke(p1: Any?): Option<Any?> = this.invoke(p1 as Boolean)

    fun invoke(p1: Boolean): Option<Any?> = when (p1) {
        true -> Option.Some(this.a)
        else -> Option.None
    }
}
