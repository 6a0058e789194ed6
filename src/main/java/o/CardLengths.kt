package o

/** Input lengths of a card number field that shows a separator between groups of four digits. */
object CardLengths {

    /** Characters needed for digits digits plus the separators between their groups of four. */
    @JvmStatic
    fun paddedLength(digits: Int): Int = if (digits <= 0) 0 else digits + (digits - 1) / 4
}
