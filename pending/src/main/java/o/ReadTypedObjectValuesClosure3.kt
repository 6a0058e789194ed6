/*
 * Takes a pairing's first value and its second element as a Kind, runs ap on that Kind with lb and
 * layout, then passes both to layout and returns the result as an Effect.
 */
package o

class ReadTypedObjectValuesClosure3(private val run: Applicative<*>, private val owner: SplitContainer<*, *>, private val foldRightType: Kind<*, *>, private val layout: (Any?, Any?) -> Any?, private val lb: Effect<*>) : (Pairing<*, *>) -> Effect<*> {

    override fun invoke(base: Pairing<*, *>): Effect<*> {
        val a = base.first()
        val p1 = base.second() as Kind<*, *>
        val layoutFn = this.layout
        return layoutFn(a, this.run.ap(p1, this.lb, layoutFn)) as Effect<*>
    }
}
