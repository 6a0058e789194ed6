/*
 * Wraps a saved-card list query as a no-argument function. Invoke returns nothing, so the
 * SavedCardModel list reaches the caller only through the listener it was built with.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel

/**
 * GetSavedCards
 */
class FetchSavedCardsAction(
    private val base64: String,
    private val  checkSum: String,
    private val listener: ResponseListener<List<SavedCardModel>>
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getCard().getSavedCards(base64, checkSum, listener)
    }
}
