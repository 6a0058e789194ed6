/*
 * When invoked, starts the add-card screen of CardActivity for a result. The intent carries the
 * request and checksum. Android returns requestCode to the calling Activity's onActivityResult.
 */
package o

import android.app.Activity
import com.alralin.ui.card.CardActivity

/**
 * ProcessNewCardPaymentWithNoSavedCard
 */
class StartAddCardActivityAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {
    override operator fun invoke() {
        activity.startActivityForResult(CardActivity.createAddCardIntent(activity, base64, checkSum), requestCode)
    }
}
