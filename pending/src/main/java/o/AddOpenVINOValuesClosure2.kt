/*
 * Function object that returns an ApiPair's intersect value unchanged.
 */
package o

object AddOpenVINOValuesClosure2 : ((ApiPair<*, *>) -> Any?) {
    override fun invoke(it: ApiPair<*, *>): Any? =
            it.intersect
}
