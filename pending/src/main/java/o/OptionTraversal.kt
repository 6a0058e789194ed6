/*
 * Traverses an optional value inside an applicative. An empty option becomes the empty option
 * lifted with pure. A present value is passed to f, and its result is mapped back into a present
 * option.
 */
package o

public object OptionTraversal {
    @JvmStatic
    public fun <A, G, B> traverse(
        thisTraverse: KindOf<Any?, out A>,
        carrier: ApplicativeOps<G>,
        f: Function1<in A, out KindOf<out G, out B>>
    ): KindOf<G, OptionalValue<B>> {
        // The cast throws ClassCastException if the kind is not an OptionalValue.
        val option = thisTraverse as OptionalValue<A>
        return when (option) {
            is EmptyOptional -> carrier.pure(EmptyOptional.instance)

            is PresentOptional -> carrier.map(
                f.invoke(option.value),
                ValueWrapperFunction
            )
        }
    }
}
