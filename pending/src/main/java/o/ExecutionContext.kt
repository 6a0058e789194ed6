/*
 * Defines a key-indexed context that is combined with plus. Each element is a single-entry context
 * of its own. fold walks the elements, and plus folds the right side's elements into the left side
 * through PlusAccumulator, so a right-side element replaces a left-side element with the same key.
 */
package o


import kotlin.Function2
public interface ExecutionContext {
    public fun <R> fold(
        initial: R,
        operation: Function2<in R, in Element, out R>
    ): R

    public fun minusKey(key: Key<*>): ExecutionContext

    /**
     * Adding the empty context returns the receiver unchanged and skips the fold.
     */
    public operator fun plus(context: ExecutionContext): ExecutionContext =
        if (context === EmptyContext.instance)
            this
        else {
            context.fold(this, PlusAccumulator)
        }

    public interface Element : ExecutionContext {
        public val key: Key<*>

        /**
         * Returns this element only when its key equals the one asked for. The cast is unchecked,
         * so it depends on each key being typed with its own element type.
         */
        public operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key)
                @Suppress("UNCHECKED_CAST") (this as E) else null

        public override fun <R> fold(
            initial: R,
            operation: Function2<in R, in Element, out R>
        ): R = operation.invoke(initial, this)

        /**
         * Removing its own key leaves the empty context. Any other key leaves the element as it
         * is.
         */
        public override fun minusKey(key: Key<*>): ExecutionContext =
            if (this.key == key) EmptyContext.instance as ExecutionContext else this
    }

    public interface Key<E : Element>

    public companion object {
        @JvmField
        public val EMPTY: ExecutionContext = EmptyContext.instance as ExecutionContext
    }
}
