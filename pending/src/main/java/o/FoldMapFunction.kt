/*
 * Fold step that maps each element with f, then merges it into the running total through runProxy.
 */
package o

@Suppress("UNCHECKED_CAST")
class FoldMapFunction<F, A, B>(
  val runProxy: Monoid<Any?>,
  val outer: OptionOps<*>,
  val foldMapValue: Kind<*, *>,
  val mnProxy: Monoid<Any?>,
  val f: (Any?) -> B
) : (Any?, Any?) -> B {

  override fun invoke(p1: Any?, p2: Any?): B {
    return runProxy.combine(p1, f(p2)) as B
  }
}
