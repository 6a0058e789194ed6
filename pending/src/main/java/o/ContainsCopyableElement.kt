/*
 * Folds over context elements, starting false and turning true once any element is copyable.
 */
package o

import kotlin.coroutines.CoroutineContext

object ContainsCopyableElement : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(f: Boolean, el: CoroutineContext.Element) =
        f || el is CopyableThreadContextElement<*>
}
