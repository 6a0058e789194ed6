package common

/** English ordinals for ranks: 1 -> "1st", 2 -> "2nd", 3 -> "3rd", 11 -> "11th", 22 -> "22nd". */
object OrdinalFormatter {
    @JvmStatic
    fun format(number: Int): String {
        val lastTwo = Math.abs(number) % 100
        val suffix = if (lastTwo in 11..13) "th" else when (Math.abs(number) % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$number$suffix"
    }
}
