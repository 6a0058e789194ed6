/*
 * Passes its one argument, together with ga, m and f, to the owner's applicative combine, and
 * returns the resulting Kind.
 */
package o

class ReadTypedObjectValuesClosure(private val ga: Kind<*, *>, private val owner: SplitContainer<*, *>, private val foldType: Kind<*, *>, private val f: (Any?, Any?) -> Any?, private val z: Any?, private val m: Monoid) : (Any?) -> Kind<*, *> {

    override fun invoke(p1: Any?): Kind<*, *> = this.owner.applicative().combine(this.ga, this.m, p1, this.f)
}
