/*
 * Performs one step of ExecutionContext.plus. It removes the element's key from the context built
 * so far and then appends the element, so the newest element for a key wins.
 */
package o


import kotlin.Function2
object PlusAccumulator : Function2<ExecutionContext, ExecutionContext.Element, ExecutionContext> {
    override fun invoke(
        acc: ExecutionContext,
        element: ExecutionContext.Element
    ): ExecutionContext {
        val removed = acc.minusKey(element.key)
        return when {
            // When nothing else is left, the element alone is the result, so no chain is built
            // around an empty context.
            removed === EmptyContext.instance -> element
            else -> ChainedContext(removed, element)
        }
    }
}
