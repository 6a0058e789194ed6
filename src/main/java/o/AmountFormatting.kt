package o

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats a money amount with grouped digits and exactly [decimals] decimals, e.g. 1250.5 ->
 * "1,250.50"; with [withSymbol] the rupee sign comes first.
 */
fun Double.formatAmount(withSymbol: Boolean = false, decimals: Int = 2): String {
    val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
    val text = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this)
    return if (withSymbol) "\u20B9$text" else text
}

/** Converts density-independent pixels to pixels for this context's display. */
fun Float.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density
