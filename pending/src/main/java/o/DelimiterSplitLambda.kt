/*
 * Turns each Delimiter into the matching slice of the held sequence via StringSlices.substring.
 */
package o

class DelimiterSplitLambda(
    private val sequence: CharSequence
) : (Delimiter) -> String {
    override fun invoke(it: Delimiter): String = StringSlices.substring(sequence, it)
}
