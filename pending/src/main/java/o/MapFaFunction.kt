/*
 * Wraps outer.map with f fixed, as a one-argument function value.
 */
package o

class MapFaFunction<F, B>(
  val outer: LogLevelSource,
  val f: (Any) -> B
) : Function1<Kind<*, *>, Kind<*, *>> {

  override fun invoke(fa: Kind<*, *>): Kind<*, *> =
    outer.map(fa, f)
}
