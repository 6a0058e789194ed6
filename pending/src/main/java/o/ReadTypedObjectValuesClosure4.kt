/*
 * Two-argument function that returns g applied to both arguments as given.
 */
package o

class ReadTypedObjectValuesClosure4(private val owner: SplitContainer<*, *>, private val reduceLeftType: Kind<*, *>, private val f: (Any?) -> Any?, private val g: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = this.g(p1, p2)
}
