/*
 * Keeps the onboarding submit button enabled only while the text field holds exactly the number of
 * characters the fragment expects, reading that length from the fragment again on every edit.
 */
package com.alralin.ui.onboarding

import android.text.Editable
import android.text.TextWatcher
import com.lib.dreampay.databinding.FragmentWalletOnboardingBinding

class OtpTextWatcher(
    private val binding: FragmentWalletOnboardingBinding,
    private val fragment: WalletOnboardingFragment
) : TextWatcher {
    // Submit is only enabled once the input has the expected OTP length.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // With an otpLength of 6, typing the sixth character enables the button, and a seventh or
        // a deletion disables it again.
        binding.submitButton.isEnabled = s?.length == fragment.otpLength
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
