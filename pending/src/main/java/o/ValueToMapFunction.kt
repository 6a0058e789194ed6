/*
 * Takes any nullable value and builds an Outcome through Outcomes.of.
 */
package o

object ValueToMapFunction : Function1<Any?, Outcome> {
  override fun invoke(it: Any?) = Outcomes.of(it)
}
