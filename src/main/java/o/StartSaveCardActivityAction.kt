/*
 * When invoked, starts the save-card screen of CardActivity for a result. requestCode comes back
 * with the result, so the calling Activity can tell this result apart from others.
 */
package o

import android.app.Activity
import com.alralin.ui.card.CardActivity

/**
 * ProcessSavedCardPaymentDcc
 */
class StartSaveCardActivityAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {
    override operator fun invoke() {
        activity.startActivityForResult(CardActivity.createSaveCardIntent(activity, base64, checkSum), requestCode)
    }
}
