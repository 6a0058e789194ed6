/*
 * Collects a card number, expiry date and, outside the add-only flow, a CVV, and keeps the pay
 * button enabled only while every shown field validates and the bin's health does not block it.
 * Text watchers write expiryMonth, expiryYear and cvv and call refreshPayButton. The card number
 * field reports bin lookups, which applyBinInfo turns into consent UI, the button label, health
 * info and a brand icon. A pay tap goes through submitCard to saveCard, payCard or a consent
 * sheet. Bottom-sheet callbacks re-enter that same path, sharing binInfo, healthBlocking,
 * paymentDisabled and isFirstAttempt.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.alralin.commons.ActionDetails
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.getDp
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shared.BottomSheetFactory
import core.CardAnalytics
import shared.CardFlowScreen
import shared.CardRoutes
import shared.ExpiryDateWatcher
import o.AddCardBinding
import shared.PayButtonLabels
import shared.ProgressOverlay
import shared.R
import o.TextLengthWatcher
import shared.TokenContentsLambda0
import core.argument
import core.nullableArgument
import shared.showMessage

/**
 * Implements the DPayBottomSheet and TokenisationBottomSheet listener interfaces; those callbacks
 * near the end of the class lead back into resetForm, submitCard, payCard or refreshPayButton.
 */
class AddCardFragment : BaseFragment<AddCardBinding>(),
    DPayBottomSheet.Listener, TokenisationBottomSheet.Listener, CardFlowScreen {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AddCardBinding =
        AddCardFragmentBindingInflaterClosure

    /**
     * Stored under "card_flow" with default 0. A value of 1 is the add-only flow and 2 is
     * add-and-pay. Any other value, 0 included, matches neither branch in submitCard, so a tap
     * builds the details and sends nothing, while getCardFlowEnum still reports ADD_CARD_AND_PAY.
     */
    private var cardFlow: Int by argument("card_flow", 0)
    /**
     * Nullable; payCard starts saveAndPay only when this is set and the activity is present,
     * otherwise the pay attempt does nothing.
     */
    private var requestCode: Int? by nullableArgument("req_code")
    /**
     * Decoded with asAuthModel wherever the amount or analytics need it, and passed raw, together
     * with checksum, to the card number field, save and saveAndPay.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    
    /**
     * Both watchers are kept in fields so onDestroyView can remove the exact instances
     * initFieldWatchers added.
     */
    private var expiryWatcher: ExpiryDateWatcher? = null
    private var cvvWatcher: TextLengthWatcher? = null
    
    /**
     * The last CVV the watcher passed to onTextValidated; buildCardDetails sends it unchanged.
     */
    private var cvv: String = ""
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Set by the expiry watcher and sent by buildCardDetails through toString with no padding, so
     * month 3 goes out as "3".
     */
    private var expiryMonth: Int = 0
    private var expiryYear: Int = 0
    /**
     * Created in onViewCreated; the saveCard listener uses it, so saving before the view exists
     * would throw.
     */
    private lateinit var progressable: ProgressOverlay
    private var binInfo: BinInfo? = null
    /**
     * True only when showHealth saw a DOWN status with shouldBlockOnDownHealth; while set,
     * refreshPayButton keeps the button disabled whatever the fields hold.
     */
    private var healthBlocking: Boolean = false
    
    private val preferenceStorage by lazy {
        context?.let { SharedPreferencesStorage(it) }
    }

    // Action codes of the bottom sheets shown by this screen
    private var anotherCardAction: Int = 767
    /**
     * Compared against the action passed back in onSheetAction and onSheetCancel to tell the
     * final-appeal sheet from the continue-paying sheet.
     */
    private var finalAppealAction: Int = 768
    /**
     * Given to the know-more action sheet; if it comes back through onSheetAction or onSheetCancel
     * it matches neither branch and is ignored.
     */
    private val knowMoreRequestCode: Int = -1

    /**
     * Sent to analytics on each pay tap; becomes false once a save or pay call has been started,
     * or when resetForm runs.
     */
    private var isFirstAttempt : Boolean = true
    /**
     * Copied from the bin's health.disablePayment by showHealth. In a pay flow it sends the tap to
     * the continue-paying sheet instead of submitting.
     */
    private var paymentDisabled : Boolean = false

    /**
     * Writes through the argument delegates. It must run before onViewCreated, which reads
     * cardFlow and base64Request to build the first label and choose whether the CVV row shows.
     */
    fun applyArguments(arguments: CardRoutes.AddCardArguments) {
        cardFlow = arguments.cardFlow
        base64Request = arguments.base64Request
        requestCode = arguments.requestCode
        checksum = arguments.checksum
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setToolbarTitle(getString(R.string.dpay_card_details_title))
        progressable = ProgressOverlay(context)
        // No bin is known yet, so the label uses IMPLICIT consent; resetBinState later restores
        // this same label.
        binding.payButton.text = PayButtonLabels.createDescription(requireContext(), getCardFlowEnum(), ConsentType.IMPLICIT, base64Request.asAuthModel().amount)
        // With the CVV row gone, isPayEnabled also stops requiring a valid CVV.
        if (isAddCardOnly()) {
            binding.cvvLayout.visibility = View.GONE
        } else {
            binding.cvvLayout.visibility = View.VISIBLE
            CardAnalytics.showCardDetails(base64Request.asAuthModel())
        }

        binding.payButton.setOnClickListener {
            // The button is disabled before anything else so a second tap cannot submit twice. If
            // isPayEnabled fails, it stays disabled until a watcher, a validation change or a
            // sheet dismissal calls refreshPayButton.
            binding.payButton.isEnabled = false
            onPayButtonClicked()
        }

        activity?.showKeyboard()
        
        initFieldWatchers()
    }

    private fun onPayButtonClicked() {
        // Validity is checked again here instead of relying on the button having been enabled.
        if (isPayEnabled()) {
            CardAnalytics.showLoading(
                base64Request.asAuthModel(),
                false,
                isAddCardOnly(),
                false,
                selectedConsentType(),
                isFirstAttempt
            )
            requireContext().hideKeyboard()

            // When bin health disables payment in a pay flow, the user answers the continue-paying
            // sheet first. That sheet's callbacks either reset the form or go on to submit.
            if (!isAddCardOnly() && paymentDisabled) {
                showContinuePaying()
            } else {
                submitCard()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Listeners are detached before super so binding is still reachable and no watcher outlives
     * the view.
     */
    override fun onDestroyView() {
        with(binding.expiryInput) {
            removeTextChangedListener(expiryWatcher)
            onFocusChangeListener = null
        }
        
        with(binding.cvvInput) {
            removeTextChangedListener(cvvWatcher)
            onFocusChangeListener = null
        }
        
        with(binding.cardNumberInput) {
            clear()
            onFocusChangeListener = null
        }
        super.onDestroyView()
    }

    /**
     * The watchers are created before any listener is attached because the focus listeners and
     * refreshPayButton read cvvWatcher and expiryWatcher.
     */
    private fun initFieldWatchers() {
        expiryWatcher = createExpiryWatcher()
        cvvWatcher = createCvvWatcher()

        binding.expiryInput.addTextChangedListener(expiryWatcher)
        binding.cvvInput.onFocusChangeListener = cvvFocusListener()
        binding.cvvInput.addTextChangedListener(cvvWatcher)
        binding.expiryInput.onFocusChangeListener = expiryFocusListener()

        with(binding.cardNumberInput) {
            onFocusChangeListener = cardNumberFocusListener()
        }
        
        setCardNumberListener()
    }

    /**
     * Gaining focus clears the error. Losing focus shows an error only if the field has text the
     * watcher does not accept; an empty CVV shows none.
     */
    private fun cvvFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cvvLayout.run {
                isErrorEnabled = false
                error = null
            }
        } else if (cvvWatcher?.isValid() != true && binding.cvvInput.text.toString().isNotEmpty()) {
            binding.cvvLayout.run {
                isErrorEnabled = true
                error = getString(R.string.dpay_cvv_error)
            }
        } else {
            binding.cvvLayout.run {
                isErrorEnabled = false
                error = null
            }
        }
    }

    /**
     * On blur, an empty field restores the hint with no error and a valid date clears the error.
     * Only non-empty invalid text, such as a partial date, shows the expiry error.
     */
    private fun expiryFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.expiryLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.expiryLayout.run {
                isErrorEnabled = false
                error = null
            }
        } else {
            if (binding.expiryInput.text.toString().isEmpty()) {
                binding.expiryLayout.hint = getString(R.string.dpay_hit_exp_card)
                binding.expiryLayout.run {
                    isErrorEnabled = false
                    error = null
                }
            } else if (expiryWatcher?.isValid() == true) {
                binding.expiryLayout.run {
                    isErrorEnabled = false
                    error = null
                }
            } else {
                binding.expiryLayout.run {
                    isErrorEnabled = true
                    error = getString(R.string.dpay_exp_error)
                }
            }
        }
    }

    /**
     * Built from this fragment; onCardNumberFocusChanged is internal rather than private so code
     * outside this class can call it.
     */
    private fun cardNumberFocusListener(): View.OnFocusChangeListener {
        return TokenContentsLambda0(this)
    }

    /**
     * Focus gain clears the error. On blur with text, an invalid number shows the Amex or the
     * generic message. A blur on an empty field leaves any current error as it is.
     */
    internal fun onCardNumberFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.cardNumberLayout.run {
                isErrorEnabled = false
                error = null
            }
        } else if (binding.cardNumberInput.text.toString().isNotEmpty()) {
            if (binding.cardNumberInput.isValidCard()) {
                binding.cardNumberLayout.run {
                    isErrorEnabled = false
                    error = null
                }
            } else {
                binding.cardNumberLayout.isErrorEnabled = true
                if (binding.cardNumberInput.isAmex()) {
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding.cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    /**
     * Each reported date is stored and the button is re-evaluated at once.
     */
    private fun createExpiryWatcher(): ExpiryDateWatcher = object : ExpiryDateWatcher(binding.expiryInput) {
        override fun onExpiryChanged(month: Int, year: Int) {
            expiryMonth = month
            expiryYear = year
            refreshPayButton()
        }
    }

    private fun createCvvWatcher(): TextLengthWatcher = object : TextLengthWatcher(binding.cvvInput) {
        override fun onTextValidated(value: String) {
            cvv = value
            refreshPayButton()
        }
    }

    /**
     * The field receives the raw request, checksum and add-only flag with a listener. A missing
     * bin resets bin-driven UI, a validity change updates errors and the button, and a found bin
     * goes to applyBinInfo.
     */
    private fun setCardNumberListener() {
        binding.cardNumberInput.setRequestParams(object :
            DPayEditText.Listener {
            override fun onBinNotFound() {
                resetBinState()
            }

            override fun onValidationChanged(valid: Boolean, amex: Boolean) {
                // An invalid non-Amex number gets no error here; that message appears on blur
                // through onCardNumberFocusChanged.
                if (valid) {
                    clearCardNumberError()
                } else if (amex) {
                    binding.cardNumberLayout.run {
                        isErrorEnabled = true
                        error = getString(R.string.dpay_amex_error)
                    }
                }
                refreshPayButton()
            }

            override fun onBinInfo(binInfo: BinInfo) {
                applyBinInfo(binInfo)
            }

        }, base64Request, checksum, isAddCardOnly())
    }

    /**
     * In add-and-pay the button follows field validity and health alone. In other flows it also
     * needs a consent type other than NONE. A null binInfo compares as not NONE, so valid fields
     * enable it before any lookup, while an add-only card whose bin reports NONE stays disabled.
     */
    private fun refreshPayButton() {
        if (isPayEnabled() && !healthBlocking) {
            binding.payButton.isEnabled =
                isPayAndAddFlow() || (binInfo?.consentData?.consentType != ConsentType.NONE)
        } else {
            binding.payButton.isEnabled = false
        }
    }

    /**
     * All watchers must exist and agree: expiry valid, CVV valid unless add-only, and a valid card
     * number; a null watcher counts as invalid.
     */
    private fun isPayEnabled(): Boolean {
        return expiryWatcher?.isValid() == true && (isAddCardOnly() || cvvWatcher?.isValid() == true) && binding.cardNumberInput.isValidCard()
    }

    private fun isAddCardOnly() = cardFlow == 1

    private fun isPayAndAddFlow() = cardFlow == 2

    private fun clearCardNumberError() {
        binding.cardNumberLayout.run {
            isErrorEnabled = false
            error = null
        }
    }

    /**
     * Shown with anotherCardAction, so the user's choice returns to onSheetAction or onSheetCancel
     * under that code.
     */
    private fun showContinuePaying() {
        val title: String = resources.getString(R.string.continue_paying)
        val message: String = resources.getString(R.string.down_health_message)
        val proceedText: String = resources.getString(R.string.another_card)
        val cancelText: String = resources.getString(R.string.pay_now)
        BottomSheetFactory.newDPaySheet(title, message, anotherCardAction, proceedText, cancelText)
            .show(childFragmentManager, DPayBottomSheet::class.java.name)
    }

    /**
     * Marks later attempts as not first, empties all fields, clears bin-driven UI and flags, and
     * disables the button explicitly rather than waiting for watchers.
     */
    private fun resetForm() {
        with(binding) {
            isFirstAttempt = false
            cardNumberInput.setText("")
            cvvInput.setText("")
            expiryInput.setText("")
            payButton.isEnabled = false
            resetBinState()
            cardNumberInput.requestFocus()
            requireContext().showKeyboard()
        }
    }

    /**
     * The lookup result is stored first because selectedConsentType, refreshPayButton, submitCard
     * and the sheet callbacks all read binInfo. The know-more and consent listeners capture this
     * info instance, not the field.
     */
    private fun applyBinInfo(info: BinInfo) {
        binInfo = info
        val flow = getCardFlowEnum()
        CardAnalytics.showForBin(
            base64Request.asAuthModel(),
            info.consentData.consentType,
            flow,
            info.bin,
            info.binMetaData.brand,
            info.binMetaData.issuer,
            null,
            info.consentData.preSelectConsent
        )
        binding.cardConsent.setConsentData(info.consentData, flow)
        binding.cardConsent.setOnKnowMoreTextClickListener(object : CardConsentView.KnowMoreListener {
            override fun onKnowMoreClicked() {
                // Any exception while building or showing the know-more sheet is printed and
                // otherwise ignored, so the tap simply does nothing.
                try {
                    // Checked before logging and hiding the keyboard, so nothing happens when a
                    // sheet is already open or the activity is going away.
                    if (canShowActionSheet()) {
                        val knowMoreData = info.consentData.tokenisationKnowMoreData
                        if (knowMoreData != null) {
                            binding.root.context.hideKeyboard()
                            CardAnalytics.showKnowMore(
                                base64Request.asAuthModel(),
                                info.consentData.consentType,
                                info.bin,
                                info.binMetaData.brand,
                                info.binMetaData.issuer,
                                null
                            )
                            showActionSheet(
                                ActionDetails(
                                    knowMoreData.iconUrl,
                                    knowMoreData.headerText,
                                    knowMoreData.longMessages as ArrayList<String>,
                                    knowMoreData.bulletPointers as ArrayList<String>,
                                    null,
                                    null
                                ),
                                knowMoreRequestCode
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onConsentChanged(isChecked: Boolean) {
                CardAnalytics.showConsentHidden(
                    base64Request.asAuthModel(),
                    flow,
                    isChecked,
                    true,
                    info.bin,
                    info.binMetaData.brand,
                    info.binMetaData.issuer,
                    null
                )
            }
        })
        // Replaces the IMPLICIT label set at startup with one built from the bin's own consent
        // type.
        binding.payButton.text = PayButtonLabels.createDescription(requireContext(), flow, info.consentData.consentType, base64Request.asAuthModel().amount)
        showHealth(info.health)
        showCardBrand(info.binMetaData)
    }

    /**
     * Uses the same "ABS" tag as showActionSheet, which lets canShowActionSheet allow only one
     * such sheet at a time.
     */
    private fun findActionSheet(): Fragment? = childFragmentManager.findFragmentByTag("ABS")

    /**
     * EXPLICIT with the box unticked gives NONE, EXPLICIT ticked stays EXPLICIT, IMPLICIT is
     * returned whatever the box shows, and no bin gives NONE.
     */
    private fun selectedConsentType(): ConsentType {
        var consentType = binInfo?.consentData?.consentType
        if (consentType == ConsentType.EXPLICIT && !binding.cardConsent.isChecked) {
            consentType = ConsentType.NONE
        }
        return consentType ?: ConsentType.NONE
    }

    /**
     * hideHealthInfo also clears paymentDisabled and healthBlocking, so a missing bin removes any
     * payment block left by the previous card.
     */
    private fun resetBinState() {
        hideHealthInfo()
        clearCardBrandIcon()
        resetConsent()
        binding.payButton.text = PayButtonLabels.createDescription(requireContext(), getCardFlowEnum(), ConsentType.IMPLICIT, base64Request.asAuthModel().amount)
    }

    private fun resetConsent() {
        binding.cardConsent.reset()
    }

    private fun clearCardBrandIcon() {
        with(binding.cardNumberInput) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Loads binInfo.artwork, not the passed metadata, into the card field's end drawable at 34×12
     * dp. The application context keeps the request independent of this fragment, and a failed or
     * cleared load removes the icon.
     */
    private fun showCardBrand(data: BinMetaData) {
        val src = binInfo?.artwork
        if (!src.isNullOrEmpty()) {
            Glide.with(requireContext().applicationContext)
                .load(src)
                .apply(RequestOptions().override(34.getDp(), 12.getDp()))
                .into(object : CustomViewTarget<DPayEditText, Drawable>(binding.cardNumberInput) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        clearCardBrandIcon()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        clearCardBrandIcon()
                    }
                })
        } else {
            clearCardBrandIcon()
        }
    }

    /**
     * Health affects only pay flows; in add-only mode neither flag nor the UI changes here. A null
     * health hides the block, and paymentDisabled is written last from the value this call
     * computed.
     */
    private fun showHealth(health: InstrumentHealth?) {
        if (!isAddCardOnly()) {
            var disablePayment = false
            if (health != null) {
                if (!TextUtils.isEmpty(health.message)) {
                    binding.healthInfo.container.visibility = View.VISIBLE
                    binding.healthInfo.message.text = health.message
                    // parseColor is reached only when isValidColor accepts the string; otherwise
                    // the text keeps its current color.
                    if (health.textColor?.isValidColor == true) {
                        binding.healthInfo.message.setTextColor(Color.parseColor(health.textColor))
                    }
                    if (!TextUtils.isEmpty(health.iconUrl)) {
                        binding.healthInfo.icon.visibility = View.VISIBLE
                        Glide.with(requireContext().applicationContext).load(health.iconUrl)
                            .into(binding.healthInfo.icon)
                    }
                } else {
                    hideHealthInfo()
                }
                // Recomputed on every bin lookup, after hideHealthInfo, so a later healthy bin
                // clears an earlier block and a bin without a message still blocks.
                healthBlocking = health.healthStatus == HealthStatus.DOWN && health.shouldBlockOnDownHealth
                disablePayment = health.disablePayment
            } else {
                hideHealthInfo()
            }
            paymentDisabled = disablePayment
        }
    }

    /**
     * Resets both payment flags as well as the view, so calling it lifts any health block.
     */
    private fun hideHealthInfo() {
        paymentDisabled = false
        healthBlocking = false
        binding.healthInfo.message.text = ""
        binding.healthInfo.message.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.healthInfo.container.visibility = View.GONE
    }

    /**
     * Opens as a single-action sheet under the "ABS" tag, and only when no other "ABS" sheet is
     * shown.
     */
    private fun showActionSheet(details: ActionDetails, action: Int) {
        if (canShowActionSheet()) {
            BottomSheetFactory.newActionsSheet(
                action,
                ActionMode.SINGLE_ACTION,
                details.imageUrl,
                details.headerText,
                details.longMessages,
                details.descriptionPointers,
                details.infoLink,
                details.infoLinkText,
                null,
                null
            ).show(childFragmentManager, "ABS")
        }
    }

    /**
     * Requires a live activity, neither finishing nor destroyed, and no "ABS" sheet already
     * present.
     */
    private fun canShowActionSheet(): Boolean {
        val activity = activity
        return activity != null && findActionSheet() == null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Only flow 1 maps to ADD_CARD; 2 and any other value map to ADD_CARD_AND_PAY.
     */
    private fun getCardFlowEnum(): CardConsentFlowEnum =
        if (isAddCardOnly()) CardConsentFlowEnum.ADD_CARD else CardConsentFlowEnum.ADD_CARD_AND_PAY

    /**
     * Add-only saves. In add-and-pay, a ticked box pays at once; unticked, an EXPLICIT bin opens
     * the consent sheet, while IMPLICIT, NONE or no bin pays with selectedConsentType.
     */
    private fun submitCard() {
        val cardDetails = buildCardDetails()
        if (isAddCardOnly()) {
            saveCard(cardDetails)
        } else if (isPayAndAddFlow()) {
            if (binding.cardConsent.isChecked) {
                payCard(cardDetails)
            } else {
                val consentType = binInfo?.consentData?.consentType
                if (consentType == ConsentType.EXPLICIT) {
                    showConsentSheet()
                } else {
                    payCard(cardDetails)
                }
            }
        }
    }

    private fun showConsentSheet() {
        val enforceData = binInfo?.consentData?.tokenisationEnforceData
        if (enforceData != null) {
            CardAnalytics.showTokenisationSheet(
                base64Request.asAuthModel(),
                getCardFlowEnum(),
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            // Shown under "TKMBS", a different tag from "ABS", so findActionSheet does not count
            // it.
            val sheet = BottomSheetFactory.newTokenisationSheet(enforceData, ConsentType.EXPLICIT, getCardFlowEnum())
            sheet.show(childFragmentManager, "TKMBS")
        } else {
            // No sheet to ask with: the card is paid with the consent selectedConsentType gives (NONE).
            payCard(buildCardDetails())
        }
    }

    /**
     * Loading shows the overlay and disables the button, Complete finishes with RESULT_OK, and
     * Error re-enables the button and shows a message. isFirstAttempt is cleared as soon as the
     * call starts, not when it answers.
     */
    private fun saveCard(cardDetails: CardDetails) {
        AlraLin.getCard().save(base64Request, checksum, cardDetails, selectedConsentType(), object : ResponseListener<String> {
                override fun onEvent(response: Response<out String>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            progressable.hideLoading()
                            closeWithSuccess()
                        }
                        is Response.Error -> {
                            binding.payButton.isEnabled = true
                            progressable.hideLoading()
                            setError("Something went wrong, please try again")
                        }
                        Response.Loading -> {
                            context?.hideKeyboard()
                            binding.payButton.isEnabled = false
                            progressable.showLoading()
                        }
                        else -> {}
                    }
                }
            })
        isFirstAttempt = false
    }

    /**
     * Shows only while the fragment still has a view; the title is empty.
     */
    private fun setError(message: String) {
        view?.let {
            showMessage(it, "", message, false)
        }
    }

    /**
     * Logs the addition, sets RESULT_OK and finishes the hosting activity.
     */
    private fun closeWithSuccess() {
        CardAnalytics.cardAdded(base64Request.asAuthModel())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Hands the activity and request code to saveAndPay. isFirstAttempt changes only when both
     * requestCode and activity are present and the call is made.
     */
    private fun payCard(cardDetails: CardDetails) {
        requestCode?.let { code ->
            activity?.let { activity ->
                AlraLin.getCard().saveAndPay(
                    activity,
                    code,
                    base64Request,
                    checksum,
                    binInfo?.binMetaData,
                    cardDetails,
                    selectedConsentType()
                )
                isFirstAttempt = false
            }
        }
    }

    /**
     * For example, an entry of "4242 4242 4242 4242" goes out as "4242424242424242"; the last two
     * arguments are always empty strings.
     */
    private fun buildCardDetails(): CardDetails {
        // The field shows the number in groups of four; the number goes out without the spaces.
        return CardDetails(
            binding.cardNumberInput.text.toString().replace(" ", ""),
            cvv,
            expiryMonth.toString(),
            expiryYear.toString(),
            "",
            ""
        )
    }

    /**
     * For the continue-paying sheet, this action starts over with a new card. For the final
     * appeal, it ticks the consent box and resubmits; submitCard then sees the ticked box and pays
     * with EXPLICIT consent.
     */
    override fun onSheetAction(action: Int) {
        if (action == anotherCardAction) {
            CardAnalytics.dismissSheet(base64Request.asAuthModel(), binInfo, true)
            resetForm()
        } else if (action == finalAppealAction) {
            CardAnalytics.showCardAction(base64Request.asAuthModel(), getCardFlowEnum(), true, binInfo?.bin, binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            binding.cardConsent.setCheckBox(true)
            submitCard()
        }
    }

    /**
     * Declining the continue-paying sheet continues the payment, asking for consent first when an
     * EXPLICIT bin is still unticked. Declining the final appeal pays without ticking, so an
     * EXPLICIT bin pays with NONE.
     */
    override fun onSheetCancel(action: Int) {
        if (action == anotherCardAction) {
            CardAnalytics.dismissSheet(base64Request.asAuthModel(), binInfo, false)
            if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT && !binding.cardConsent.isChecked) {
                showConsentSheet()
            } else {
                submitCard()
            }
        } else if (action == finalAppealAction) {
            CardAnalytics.showCardAction(base64Request.asAuthModel(), getCardFlowEnum(), false, binInfo?.bin, binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            payCard(buildCardDetails())
        }
    }

    /**
     * The pay tap disabled the button, so it is re-evaluated whenever a sheet closes.
     */
    override fun onBottomSheetDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        refreshPayButton()
    }

    /**
     * The button state is refreshed before deciding; the card is submitted only if it ends up
     * enabled.
     */
    override fun onConsentChanged(isChecked: Boolean) {
        refreshPayButton()
        binInfo?.let {
            if (it.consentData.consentType == ConsentType.EXPLICIT && !binding.cardConsent.isChecked) {
                binding.cardConsent.setCheckBox(true)
                if (isChecked) {
                    CardAnalytics.showConsent(base64Request.asAuthModel(), getCardFlowEnum(), true, it.bin, it.binMetaData.brand, it.binMetaData.issuer, null)
                } else {
                    CardAnalytics.showConsentHidden(base64Request.asAuthModel(), getCardFlowEnum(), true, false, it.bin, it.binMetaData.brand, it.binMetaData.issuer, null)
                }
            }
        }
        if (binding.payButton.isEnabled) {
            submitCard()
        }
    }

    /**
     * Nothing happens without enforce data. With final appeal enabled, the user gets one more
     * sheet under finalAppealAction; otherwise the card is paid at once with the current consent.
     */
    override fun onFinalAppeal(isBlock: Boolean) {
        val enforceData = binInfo?.consentData?.tokenisationEnforceData ?: return

        if (isBlock) {
            CardAnalytics.showConsent(base64Request.asAuthModel(), getCardFlowEnum(), false, binInfo?.bin, binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
        }

        if (enforceData.isFinalAppealEnabled) {
            CardAnalytics.showFinalAppeal(base64Request.asAuthModel(), getCardFlowEnum(), binInfo?.bin, binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            val title = enforceData.finalAppealTitle.orEmpty()
            val message = enforceData.finalAppealMessage.orEmpty()
            val proceedText: String = resources.getString(R.string.dpay_secure_pay)
            val cancelText: String = resources.getString(R.string.dpay_pay_without_saving)
            BottomSheetFactory.newDPaySheet(
                title, message, finalAppealAction,
                proceedText,
                cancelText
            ).show(childFragmentManager, "DPBS")
        } else {
            payCard(buildCardDetails())
        }
    }
}
