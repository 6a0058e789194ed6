/*
 * String extensions that normalize letter case: one title-cases space-separated words, the other
 * capitalizes each sentence.
 */
package util

fun String.titleCaseWords(): String {
    val trimmed = trim().toLowerCase()
    // Splits on single spaces only, so runs of spaces stay as empty words and "hELLO  wORLD"
    // becomes "Hello  World".
    return trimmed.split(" ").joinToString(" ") { word ->
        word.capitalize()
    }
}

// Upper-cases the first non-whitespace character of each sentence and lower-cases the rest.
fun String.formatSentence(): String {
    val builder = StringBuilder(this)
    var capitalizeNext = true

    for (i in 0 until builder.length) {
        val currentChar = builder[i]

        if (capitalizeNext && !Character.isWhitespace(currentChar)) {
            builder.setCharAt(i, Character.toUpperCase(currentChar))
            capitalizeNext = false
        } else if (!capitalizeNext && !Character.isWhitespace(currentChar)) {
            builder.setCharAt(i, Character.toLowerCase(currentChar))
        }

        // Only a period switches capitalization back on, and whitespace just leaves it pending, so
        // "hi. yO" becomes "Hi. Yo".
        if (currentChar == '.' || (capitalizeNext && Character.isWhitespace(currentChar))) {
            capitalizeNext = true
        }
    }

    return builder.toString()
}
