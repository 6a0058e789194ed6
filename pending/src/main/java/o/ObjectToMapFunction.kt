/*
 * Takes any nullable value and builds an Outcome through Outcomes.from.
 */
package o

object ObjectToMapFunction : Function1<Any?, Outcome> {
  override fun invoke(it: Any?) = Outcomes.from(it)
}
