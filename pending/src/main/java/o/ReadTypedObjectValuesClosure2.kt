/*
 * Returns a fresh pairing from the owner's pair(), regardless of the values it captured.
 */
package o

class ReadTypedObjectValuesClosure2(private val owner: SplitContainer<*, *>, private val foldRightType: Kind<*, *>, private val layout: (Any?, Any?) -> Any?, private val lb: Effect<*>) : () -> Pairing<*, *> {

    override fun invoke(): Pairing<*, *> = this.owner.pair<Any?>()
}
