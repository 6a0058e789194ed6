/*
 * Screen where the user types a UPI ID, which is filtered and checked as it is typed and then
 * handed to an external activity obtained from AlraLin.getUpi().getVpaIntent. Arguments arrive
 * through applyArguments and feed both the intent and analytics; authModel is decoded lazily from
 * base64Request on first use in onViewCreated. The intentLaunched flag stops repeated Pay taps
 * from launching twice while a result is pending. The launcher's callback either finishes the host
 * activity with the returned result or keeps the screen open, marking the field invalid for a
 * rejected ID.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.google.gson.Gson
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentUpiCollectBinding
import o.AnalyticsTracker
import o.DisplayModeController
import core.Arguments
import core.argument
import java.util.regex.Pattern

class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    override val bindingInflater get() = UPICollectFragmentBindingInflater

    /**
     * Set just before launching and cleared when a non-OK result comes back; an OK result finishes
     * the activity instead.
     */
    private var intentLaunched = false

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    /**
     * Computed once from base64Request on first access, so applyArguments must run before
     * onViewCreated reads it.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    private var upiCollectAvailability by argument("upi_collect_availability", UpiCollectAvailability())
    private var requestCode by argument("req_code", 967)

    /**
     * Registered as a field initializer, which meets the Activity Result API rule that
     * registration happen before the fragment is created.
     */
    private val upiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Success clears the field error and passes the code and data to the host activity before
        // finishing it.
        if (it.resultCode == Activity.RESULT_OK) {
            showError(false)
            activity?.apply {
                setResult(it.resultCode, it.data)
                finish()
            }
        } else {
            // A non-OK result with no data, or data without a "result" extra, leaves the screen
            // open and clears intentLaunched, so a later Pay tap relaunches.
            it.data?.let { intent ->
                if (intent.hasExtra("result")) {
                    // The extra is JSON parsed into Result with Gson; a null string gives a null
                    // result, which falls through to the finishing branch.
                    val result = it.data?.getStringExtra("result")?.let { json ->
                        Gson().fromJson(json, Result::class.java)
                    }
                    // A rejected UPI ID shows the error and allows another launch
                    if (result?.error?.code == "GQL02") {
                        showError(true)
                        intentLaunched = !intentLaunched
                    } else {
                        // Any other error code forwards the non-OK result to the host activity and
                        // finishes it.
                        activity?.apply {
                            setResult(it.resultCode, it.data)
                            finish()
                        }
                    }
                }
            }
            intentLaunched = false
        }
    }

    /**
     * Writes each argument into its argument-backed property; call it before the view is created
     * so authModel decodes the right request.
     */
    fun applyArguments(arguments: Arguments.UPICollectFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DisplayModeController(context).apply {
            isEnabled = true
        }
        // Focus comes first so the keyboard opens on the UPI field.
        binding.upiInput.upiIdEditText.requestFocus()
        activity?.showKeyboard()
        binding.upiInput.upiIdEditText.addTextChangedListener(createUpiIdWatcher())
        binding.upiInput.upiIdEditText.filters = arrayOf(createUpiInputFilter())
        binding.payButton.setOnClickListener { onPayClicked() }
        setToolbarTitle(getString(R.string.dpay_upi))
        showHealthMessage()
        AnalyticsTracker.setAuthModel(authModel)
    }

    private fun createUpiInputFilter(): InputFilter {
        // Returning null keeps the inserted text and an empty string drops all of it, so pasting
        // "ab c" inserts nothing because the space fails. isLetterOrDigit also admits non-ASCII
        // letters, which the watcher's pattern then rejects.
        return InputFilter { source, start, end, _, _, _ ->
            (start until end).all {
                (source[it].isLetterOrDigit() || source[it] == '.' || source[it] == '@' || source[it] == '-')
            }.let {
                if (it) null else ""
            }
        }
    }

    /**
     * Shows or clears the fixed message on the UPI field's layout; true is passed only for a
     * rejected ID.
     */
    private fun showError(showError: Boolean) {
        if (showError) {
            binding.upiInput.upiIdLayout.isErrorEnabled = true
            binding.upiInput.upiIdLayout.error = "Invalid UPI ID"
        } else {
            binding.upiInput.upiIdLayout.isErrorEnabled = false
            binding.upiInput.upiIdLayout.error = null
        }
    }

    /**
     * The container is shown only when health exists and its message is non-empty. The text color
     * applies only when isValidColor holds, and the icon loads through Glide only when its value
     * is non-empty.
     */
    private fun showHealthMessage() {
        upiCollectAvailability.health?.let {
            it.run {
                if (healthMessage.isNotEmpty()) {
                    binding.upiInput.healthMessage.apply {
                        healthContainer.visibility = View.VISIBLE
                        healthMessageText.text = healthMessage
                        if (textColor?.isValidColor == true) {
                            healthMessageText.setTextColor(Color.parseColor(textColor))
                        }
                        if (it.healthIcon.isNotEmpty()) {
                            healthIcon.visibility = View.VISIBLE
                            Glide.with(binding.root.context).load(it.healthIcon).into(healthIcon)
                        }
                    }
                } else {
                    binding.upiInput.healthMessage.healthContainer.visibility = View.GONE
                }
            }
        } ?: run {
            binding.upiInput.healthMessage.healthContainer.visibility = View.GONE
        }
    }

    private fun createUpiIdWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Pay is enabled only for a full match: letters, digits, hyphens or dots, then @
                // and at least three letters or digits. For example, "ab.c@xyz" enables it while
                // "ab@xy" does not.
                Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$").matcher(s).apply {
                    binding.payButton.isEnabled = matches()
                }
            }
        }
    }

    /**
     * Clears any earlier error and dismisses the keyboard before the external activity takes over.
     */
    private fun onPayClicked() {
        showError(false)
        context?.hideKeyboard()
        binding.upiInput.upiIdEditText.clearFocus()
        launchUpiIntent()
    }

    private fun launchUpiIntent() {
        val upiId = binding.upiInput.upiIdEditText.text.toString()
        activity?.run {
            // Every tap is logged, with willLaunch recording whether this tap actually launches.
            AnalyticsTracker.logEvent(base64Request, "UPI_COLLECT", upiId, willLaunch = !intentLaunched)
            // While a launch is pending, further taps only log.
            if (!intentLaunched) {
                intentLaunched = true
                upiLauncher.launch(AlraLin.getUpi().getVpaIntent(this, base64Request, checksum, upiId, requestCode))
            }
        }
    }

    /**
     * Hides the keyboard that onViewCreated opened, once the screen stops.
     */
    override fun onStop() {
        super.onStop()
        context?.hideKeyboard()
    }
}
