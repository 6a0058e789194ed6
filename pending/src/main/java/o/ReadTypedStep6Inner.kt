/*
 * For Some, g receives the stored value and Effect.Value of the content; for None, the result is
 * Effect.Lazy wrapping a deferred call of f on the stored value.
 */
package o

internal class ReadTypedStep6Inner(internal val outer: ReadTypedObjectValuesClosure6, internal val a: Any?) : (Any?) -> Effect<*> {

    override fun invoke(p1: Any?): Effect<*> = this.invoke(p1 as Option<*>)

    fun invoke(p1: Option<*>): Effect<*> = when (p1) {
        is Option.Some -> this.outer.g(this.a, Effect.Value(p1.value)) as Effect<*>
        is Option.None -> Effect.Lazy(ReadTypedStep6Deferred(this))
    }
}
