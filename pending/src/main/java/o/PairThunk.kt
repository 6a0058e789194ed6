/*
 * A thunk of a ValuePair that also exposes a separate source thunk of type B.
 */
package o

interface PairThunk<out A, out B> : Thunk<ValuePair<A, B>>, PairView<A, B> {
    val source: Thunk<B>
}
