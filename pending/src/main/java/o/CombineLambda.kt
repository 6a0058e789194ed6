/*
 * Applies both wrapped functions to the same argument and merges the two results through the
 * zipper's combine.
 */
package o

class CombineLambda(
    private val zipper: Zipper<Any?>,
    private val combine: WrappedFunction<Any?, Any?>,
    private val b: WrappedFunction<Any?, Any?>
): (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = zipper.combine(combine.invoke(p1), b.invoke(p1))
}
