/*
 * Function object wrapping any List<Any> into a WrappedList via WrappedLists.
 */
package o

object ListMappingFunction : (List<Any>) -> WrappedList<Any> {
    override fun invoke(it: List<Any>): WrappedList<Any> =
        WrappedLists.wrap(it)
}
