/*
 * Adapts proxy.combine into a two-argument function, casting the merged result to B.
 */
package o

class ProxyValuesFunction<B>(val proxy: Monoid<Any?>) : (Any?, Any?) -> B {

  override fun invoke(p1: Any?, p2: Any?): B =
    proxy.combine(p1, p2) as B
}
