package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Builds the card screens. Arguments go into the fragments' bundles under the keys their argument
 * delegates read, so they survive recreation.
 */
object CardFragmentFactory {

    private const val ADD_CARD = "com.alralin.ui.card.AddCardFragment"
    private const val CVV = "com.alralin.ui.card.CvvFragment"

    /** Add card only (card_flow 1). */
    fun newAddCardFragment(base64Request: String, checksum: String): Fragment =
        create(ADD_CARD, Bundle().apply {
            putInt("card_flow", 1)
            putString("base64_request", base64Request)
            putString("checksum", checksum)
        })

    /** Add the card and pay with it (card_flow 2); the bank page answers under requestCode. */
    fun newSaveCardFragment(base64Request: String, checksum: String, requestCode: Int): Fragment =
        create(ADD_CARD, Bundle().apply {
            putInt("card_flow", 2)
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putInt("req_code", requestCode)
        })

    /** Pay with a saved card's token: asks for the CVV only. */
    fun newCardTokenFragment(base64Request: String, checksum: String, requestCode: Int, cardToken: String): Fragment =
        create(CVV, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putInt("req_code", requestCode)
            putString("card_token", cardToken)
        })

    private fun create(className: String, args: Bundle): Fragment =
        FragmentFactory().instantiate(CardFragmentFactory::class.java.classLoader!!, className).apply {
            arguments = args
        }
}
