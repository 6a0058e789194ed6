/*
 * Takes a pairing's first value and its second element as a Kind, lifts the Kind with f and g
 * through run, then maps each Option through a step bound to that first value.
 */
package o

class ReadTypedObjectValuesClosure6(private val run: Applicative<*>, private val owner: SplitContainer<*, *>, private val reduceRightType: Kind<*, *>, internal val f: (Any?) -> Any?, internal val g: (Any?, Any?) -> Any?) : (Pairing<*, *>) -> Effect<*> {

    override fun invoke(base: Pairing<*, *>): Effect<*> {
        val a = base.first()
        val p1 = base.second() as Kind<*, *>
        return this.run.lift(p1, this.f, this.g).map(ReadTypedStep6Inner(this, a))
    }
}
