/*
 * Returns a fresh pairing from the owner's pair(), regardless of the values it captured.
 */
package o

class ReadTypedObjectValuesClosure5(private val owner: SplitContainer<*, *>, private val reduceRightType: Kind<*, *>, private val f: (Any?) -> Any?, private val g: (Any?, Any?) -> Any?) : () -> Pairing<*, *> {

    override fun invoke(): Pairing<*, *> = this.owner.pair<Any?>()
}
