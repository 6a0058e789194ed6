/*
 * Shows a card tokenisation consent prompt as a bottom sheet: a header, an icon loaded with Glide,
 * a list of messages and bullet points, and buttons. The host calls bindArguments to fill the
 * delegated argument fields, and bindViews then reads them once when the view is created. The
 * enforced flag decides which buttons are visible and whether proceeding or cancelling also
 * reaches the parent's Listener. Clicks go to the parent fragment through two interfaces: one
 * found in onAttach and one cast each time it is needed.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.Arguments.TokenisationBottomSheetArguments
import shared.ConsentMessageAdapter
import shared.ConsentMessageItem
import shared.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import shared.TokenisationBottomSheetBinding
import core.argument

class TokenisationBottomSheet : BaseBottomSheet() {

    /**
     * Each field is read and written through the argument delegate under its string key, and falls
     * back to the given default until bindArguments sets it.
     */
    private var headerText by argument("header_text", "")
    private var longMessages: ArrayList<String>? by argument("long_messages", arrayListOf())
    private var bulletPointers: ArrayList<String>? by argument("bullet_pointers", arrayListOf())
    private var knowMoreIcon by argument("know_more_icon", "")
    private var consentType by argument("consent_type", ConsentType.NONE)
    private var consentFlowEnum by argument(
        key="consent_flow_enum",
        default=CardConsentFlowEnum.SAVED_CARD
    )
    private var isEnforcedTokenisation by argument("is_enforced_tokenisation", false)

    /**
     * Stays null unless the parent fragment implements the interface; proceed and know-more clicks
     * then still dismiss but notify no one.
     */
    private var listener: OnTokenizationKnowMoreCtaClickListener? = null
    /**
     * Assigned in onCreateView, so bindViews and setupRecyclerView must not run before the view
     * exists.
     */
    private lateinit var binding: TokenisationBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        if (parentFragment is OnTokenizationKnowMoreCtaClickListener) {
            listener = parentFragment as OnTokenizationKnowMoreCtaClickListener
        }
    }

    /**
     * Must run before the view is created, because bindViews reads these fields only once; a null
     * icon URL is stored as an empty string.
     */
    fun bindArguments(arguments: TokenisationBottomSheetArguments) {
        headerText = arguments.headerText
        longMessages = arguments.longMessages as ArrayList<String>
        bulletPointers = arguments.bulletPointers as ArrayList<String>
        knowMoreIcon = arguments.iconUrl ?: ""
        consentType = arguments.consentType
        consentFlowEnum = arguments.consentFlowEnum
        isEnforcedTokenisation = arguments.isEnforcedTokenisation
    }

    /**
     * The sheet opens fully expanded and skips the collapsed state, and both back and an outside
     * tap cancel it, which routes through onCancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            (it as? BottomSheetDialog)?.behavior?.setSkipCollapsed(true)
            (it as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /** Backing out of the enforced consent sheet declines consent. */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // A cancel in non-enforced mode tells the host nothing, and nothing is sent if the parent
        // does not implement Listener.
        if (isEnforcedTokenisation) (parentFragment as? Listener)?.onFinalAppeal(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.headerTextView.text = headerText
        // Uses this sheet so the image request is bound to its lifecycle.
        Glide.with(this)
            .load(knowMoreIcon)
            .into(binding.iconView)
        setupRecyclerView()
        binding.ctaButton.setOnClickListener { notifyProceed(this) }

        // ADD_CARD wins whatever the consent type; otherwise NONE gives the proceed-to-pay label,
        // and any other type keeps the layout's own text. With the defaults (SAVED_CARD, NONE),
        // the label reads proceed-to-pay.
        if(consentFlowEnum==CardConsentFlowEnum.ADD_CARD) {
            binding.ctaButton.text = resources.getString(R.string.dpay_okay_got_it)
        } else if (consentType == ConsentType.NONE) {
            binding.ctaButton.text = resources.getString(R.string.dpay_proceed_to_pay)
        }

        // Enforced tokenisation shows the know-more button instead of the dismiss button
        if(isEnforcedTokenisation) {
            binding.knowMoreButton.visibility = View.VISIBLE
            binding.dismissButton.visibility = View.GONE
        } else {
            binding.knowMoreButton.visibility = View.GONE
            binding.dismissButton.visibility = View.VISIBLE
        }

        // A plain dismiss does not go through onCancel, so this button sends no callback.
        binding.dismissButton.setOnClickListener { dismissSheet(this) }
        binding.knowMoreButton.setOnClickListener { notifyKnowMore(this) }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        val consentMessageItems = arrayListOf<ConsentMessageItem>()
        // Long messages come first, then the bullets flagged true; for example, 2 messages and 3
        // bullets give 5 rows, of which the last 3 are bullets. A null list adds nothing.
        longMessages?.forEach { consentMessageItems.add(ConsentMessageItem(it)) }
        bulletPointers?.forEach { consentMessageItems.add(ConsentMessageItem(it, true)) }

        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = ConsentMessageAdapter(consentMessageItems)
    }

    /**
     * The know-more listener hears first, then Listener gets consent in enforced mode only, and
     * the sheet dismisses after both callbacks.
     */
    private fun notifyProceed(tokenisationBottomSheet: TokenisationBottomSheet) {
        listener?.onProceedClicked(tokenisationBottomSheet.isEnforcedTokenisation)
        if (tokenisationBottomSheet.isEnforcedTokenisation) (parentFragment as? Listener)?.onConsentChanged(true)
        tokenisationBottomSheet.dismiss()
    }

    /**
     * Only the know-more listener is told; Listener gets no consent change here.
     */
    private fun notifyKnowMore(tokenisationBottomSheet: TokenisationBottomSheet) {
        listener?.onKnowMoreClicked(tokenisationBottomSheet.isEnforcedTokenisation)
        tokenisationBottomSheet.dismiss()
    }

    private fun dismissSheet(tokenisationBottomSheet: TokenisationBottomSheet) {
        tokenisationBottomSheet.dismiss()
    }

    companion object {
        /** Click entry points of the sheet's primary (proceed) and secondary (dismiss) buttons. */
        @JvmStatic
        fun onPrimaryActionClick(sheet: TokenisationBottomSheet) = sheet.notifyProceed(sheet)

        @JvmStatic
        fun onSecondaryActionClick(sheet: TokenisationBottomSheet) = sheet.dismissSheet(sheet)
    }

    /** Host of the consent sheet: consent given (proceed), or declined (dismiss) leading to the final appeal. */
    interface Listener {
        fun onConsentChanged(isChecked: Boolean)
        fun onFinalAppeal(isBlock: Boolean)
    }

    /**
     * Both callbacks receive the sheet's enforced-tokenisation flag as their argument.
     */
    interface OnTokenizationKnowMoreCtaClickListener {
        fun onProceedClicked(isFullKnowledgeM: Boolean)
        fun onKnowMoreClicked(isFullKnowledgeM: Boolean)
    }
}
