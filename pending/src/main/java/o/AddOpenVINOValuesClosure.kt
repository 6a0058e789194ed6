/*
 * Function object that returns the first component of any ApiPair.
 */
package o

object AddOpenVINOValuesClosure : ((ApiPair<*, *>) -> Any?) {
    override fun invoke(it: ApiPair<*, *>): Any? =
            it.first
}
