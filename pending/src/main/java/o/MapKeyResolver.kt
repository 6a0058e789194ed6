/*
 * Maps an Outcome to a ResolvedValue and attaches the stored ValueType only for Absent outcomes.
 */
package o

class MapKeyResolver internal constructor(private val type: ValueType) : Function1<Outcome, ResolvedValue> {
  override fun invoke(it: Outcome): ResolvedValue = when (it) {
    is Outcome.Present -> ResolvedValue.Companion.of(it.value())
    is Outcome.Absent -> ResolvedValue.Companion.of(it.value()).withType(type)
  }
}
