/*
 * Extracts an optional value from an Outcome: a First outcome's value is wrapped as is, while a
 * Second outcome's content is wrapped and then mapped through f.
 */
package o

class GetCustomMetadataClosure internal constructor(
    private val f: ValueTransform
) : (Outcome<*, *>) -> OptionalValue<*> {

    override fun invoke(outcome: Outcome<*, *>): OptionalValue<*> {
        val description = when (outcome) {
            is Outcome.First<*, *> -> {
                OptionalValue.of(outcome.value())
            }
            is Outcome.Second<*, *> -> {
                OptionalValue.of(outcome.content()).map(f)
            }
        }
        return description
    }
}
