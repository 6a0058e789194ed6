/*
 * Left-reduce step: f turns the first element into the seed, then g folds the source's remaining
 * elements onto it.
 */
package o

class ReduceLeftStep(
    val source: Container<Any, Any?>, val f: (Any?) -> Any?,
    val g: (Any?, Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(element: Any?): Any? {

        return (source as Foldable<*>).skip(1).foldItemsLeft(f(element), g)

    }

}
