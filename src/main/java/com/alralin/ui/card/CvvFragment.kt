/*
 * Runs the saved-card CVV screen. When the view is created, Pay is disabled, a TextLengthWatcher
 * is attached to the CVV field, focus changes and card taps go to CvvFocusListener and
 * CvvClickListener, and loading of the saved card's details starts. The watcher stores the last
 * validated CVV and toggles Pay. pay() rechecks validity and passes the token, the CVV and
 * whatever card details have arrived to payWithSavedCard. Loading details and paying are
 * independent, so paying before the details arrive sends null issuer, brand and type.
 */
package com.alralin.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.hideKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import core.CardAnalytics
import core.argument
import core.nullableArgument
import o.CvvClickListener
import o.CvvFocusListener
import o.FragmentCvvBinding
import o.R
import o.TextLengthWatcher
import shared.CardFlowScreen

/**
 * Pays with a saved card's token (card_flow 3): shows the card, asks for its CVV and hands both to
 * the card's bank page. The bank page's result comes back to the activity under req_code.
 */
class CvvFragment : BaseFragment<FragmentCvvBinding>(), CardFlowScreen {

    companion object {
        @JvmStatic
        fun onInfoClicked(fragment: CvvFragment) {
            fragment.showMessage(fragment.getString(R.string.dpay_cvv_info))
        }

        @JvmStatic
        fun onCvvFocusChanged(fragment: CvvFragment, hasFocus: Boolean) {
            // The error shows only when the field loses focus with text the watcher does not
            // accept. A focused field or an empty one clears it, and a null watcher counts as
            // invalid because of the != true test.
            val cvvText = fragment.binding.cvv.text?.toString().orEmpty()
            fragment.binding.cvv.error =
                if (!hasFocus && cvvText.isNotEmpty() && fragment.cvvWatcher?.isValid() != true) {
                    fragment.getString(R.string.dpay_cvv_error)
                } else {
                    null
                }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvvBinding =
        CvvFragmentBindingInflaterClosure

    /**
     * Request, checksum and token default to "" when absent. requestCode has no default, and pay()
     * does nothing while it is null.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var requestCode: Int? by nullableArgument("req_code")
    private var cardToken: String by argument("card_token", "")

    /**
     * Stays null until loadCardDetails completes, and stays null for good if that fails.
     */
    private var savedCardDetails: SavedCardDetails? = null
    private var cvvWatcher: TextLengthWatcher? = null
    /**
     * pay() sends this stored value rather than reading the field again.
     */
    private var cvv: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.dpay_card_details_title))
        // The consent view is hidden; this screen always passes ConsentType.NONE.
        binding.viewSaveCardConsent.visibility = View.GONE
        binding.pay.isEnabled = false
        cvvWatcher = object : TextLengthWatcher(binding.cvv) {
            override fun onTextValidated(text: String) {
                cvv = text
                // Runs on each validated change, so Pay is disabled again as soon as the text
                // stops being valid.
                binding.pay.isEnabled = isValid()
            }
        }
        binding.cvv.addTextChangedListener(cvvWatcher)
        binding.cvv.onFocusChangeListener = CvvFocusListener(this)
        binding.card.root.setOnClickListener(CvvClickListener(this))
        binding.pay.setOnClickListener { pay() }
        loadCardDetails()
    }

    override fun onDestroyView() {
        // These lines run before super.onDestroyView, so binding is still read while the view
        // exists.
        binding.cvv.removeTextChangedListener(cvvWatcher)
        binding.cvv.onFocusChangeListener = null
        super.onDestroyView()
    }

    private fun loadCardDetails() {
        AlraLin.getCard().getSavedCardDetails(base64Request, checksum, cardToken, object : ResponseListener<SavedCardDetails> {
            override fun onEvent(response: Response<out SavedCardDetails>) {
                if (response is Response.Complete) {
                    savedCardDetails = response.data
                    // The callback can arrive after the view is gone. The details are stored
                    // anyway, but views are touched only while a view exists.
                    if (view != null) {
                        binding.card.cardIssuerText.text = response.data.cardIssuer.orEmpty()
                        binding.card.cardBrandText.text = response.data.cardBrand.orEmpty()
                    }
                } else if (response is Response.Error) {
                    // A throwable without a message falls back to a fixed text.
                    showMessage(response.throwable.message ?: "Could not load the card")
                }
            }
        })
    }

    /** Pays with the token and CVV; issuer, brand and type go along once the card details are known. */
    private fun pay() {
        // Each guard returns silently: no request code, no host activity, or a CVV the watcher
        // rejects.
        val code = requestCode ?: return
        val host = activity ?: return
        if (cvvWatcher?.isValid() != true) return
        // Pay is disabled before the call so a second tap cannot start another payment. Nothing on
        // this screen enables it again.
        binding.pay.isEnabled = false
        host.hideKeyboard()
        CardAnalytics.showLoading(base64Request.asAuthModel(), true, false, false, ConsentType.NONE, true)
        val details = savedCardDetails
        AlraLin.getCard().payWithSavedCard(
            host, code, base64Request, checksum, cvv, cardToken, ConsentType.NONE,
            details?.cardIssuer, details?.cardBrand, details?.cardType
        )
    }
}
