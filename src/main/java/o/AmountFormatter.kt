package o

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats a money amount for chat texts: grouped digits, at most two decimals and no trailing
 * zeros, e.g. 49.0 -> "49", 1250.5 -> "1,250.5".
 */
object AmountFormatter {
    @JvmStatic
    fun formatAmount(amount: Double): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount)
}
