/*
 * Shows a bottom sheet after a failed wallet order, offering close and retry. The sheet cannot be
 * cancelled, closed by touching outside, or dragged, so its two buttons are the only way out. A
 * retry tap is passed to the parent fragment through RetryListener and logged to analytics, and
 * landing on the sheet is logged on each view creation.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.Analytics
import core.R
import core.RetryBottomSheetBinding
import core.RetryListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.argument

internal class RetryBottomSheet : BottomSheetDialogFragment() {

    private var listener: RetryListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity, so the sheet must be shown
        // through a parent's childFragmentManager for retry to reach anyone.
        if (parentFragment is RetryListener) {
            listener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super<BottomSheetDialogFragment>.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setStyle(STYLE_NORMAL, R.style.AlraLin_OnboardingTheme)
        if (dialog is BottomSheetDialog) {
            dialog.behavior?.setDraggable(false)
        }
        return dialog
    }

    private lateinit var binding: RetryBottomSheetBinding

    /** The failed request, set by RetryBottomSheetFactory. */
    private var base64Request: String by argument("base64_request", "")
    /**
     * Parsed from the request once, on first access, and reused by both analytics calls.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RetryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        Analytics.trackCreateWalletOnboardingStatusLanded(authModel, false, null, false, "create_wallet", null)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { dismissSheet() }
        binding.retryButton.setOnClickListener { retry() }
    }

    /**
     * Leaves the sheet open; what happens next is up to the listener.
     */
    fun retry() {
        listener?.onRetry()
        Analytics.trackCreateWalletOnboardingStatusInteracted(authModel, false, "Try again", null, false, null)
    }

    private fun dismissSheet() {
        dismiss()
    }
}
