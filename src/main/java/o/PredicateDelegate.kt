/*
 * Lets a typed predicate accept Any? by casting the value to P first.
 */
package o

@Suppress("UNCHECKED_CAST")
class PredicateDelegate<in P>(val predicate: (P) -> Boolean) : (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean =
        predicate(value as P)
}
