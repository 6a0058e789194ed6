/*
 * Reacts to each edit of the expiry field by revalidating month and year; once the date is
 * complete it clears the expiry error and moves focus to validityNumber.
 */
package com.alralin.ui.card

import com.alralin.ui.commons.SecureEditText

import o.ExpiryTextWatcher

class ValidityWatcher(
    private val fragment: AddCardFragment,
    text: SecureEditText
) : ExpiryTextWatcher(text) {

    override fun onValidityChanged(complete: Boolean, month: Int, year: Int) {
        fragment.validateMonth(month)
        fragment.validateYear(year)
        if (complete) {
            fragment.binding.validityLayout.isErrorEnabled = false
            fragment.binding.validityNumber.requestFocus()
        }
        // Runs after both validations so the form state reflects the new month and year.
        fragment.updateFormState()
    }
}
