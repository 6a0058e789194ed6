package o

import com.app.dream11.chat.models.ChatContestCardSquad
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shows a numeric text (contest size, entry fee) with grouped digits and at most two decimals,
 * e.g. "12500" -> "12,500"; text that is not a number is returned as it is.
 */
fun formatValue(value: String): String {
    val number = value.trim().toDoubleOrNull() ?: return value
    return DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number)
}

/** The first team of a contest card's match, if any. */
fun List<ChatContestCardSquad>.firstSquad(): ChatContestCardSquad? = getOrNull(0)

/** The second team of a contest card's match, if any. */
fun List<ChatContestCardSquad>.secondSquad(): ChatContestCardSquad? = getOrNull(1)

/** Disposes the subscription unless it is already disposed. */
fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}
