/*
 * Adds each element to the accumulated context. A CopyableThreadContextElement is first replaced
 * by its copyForChild() result, so the result holds copies instead of the originals.
 */
package o

import kotlin.coroutines.CoroutineContext

object ContextElementCombiner :
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(base: CoroutineContext, element: CoroutineContext.Element) =
        if (element is CopyableThreadContextElement<*>) {
            base + element.copyForChild()
        } else {
            base + element
        }
}
