/*
 * Accepts any value, null included, and discards it without effect.
 */
package o

object ConsumeFunction : Function1<Any?, Unit> {

  override fun invoke(p1: Any?): Unit { }
}
