/*
 * When invoked, starts the card-token screen of CardActivity for a result for one SavedCardModel.
 * The intent carries the request and checksum.
 */
package o

import android.app.Activity
import com.alralin.ui.card.CardActivity
import com.alralin.commons.cards.SavedCardModel

/**
 *ProcessSavedCardPayment
 */
class StartCardTokenActivityAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64 : String,
    private val checkSum: String,
    private val savedCard: SavedCardModel
) : Function0<Unit> {
    override operator fun invoke() {
        // orEmpty turns a null token into an empty string, so the intent is still built and the
        // screen still starts.
        activity.startActivityForResult(CardActivity.createCardTokenIntent(activity, base64, checkSum, savedCard.token.orEmpty()), requestCode)
    }
}
