/*
 * Relays each CVV edit to the fragment, which validates it and refreshes the form state, then
 * clears any error shown on the CVV layout.
 */
package com.alralin.ui.card

import com.alralin.ui.commons.SecureEditText

import o.TextLengthWatcher

class CvvTextWatcher(
    private val fragment: AddCardFragment,
    text: SecureEditText
) : TextLengthWatcher(text) {

    override fun onTextChanged(pin: String) {
        fragment.validateCvv(pin)
        fragment.updateFormState()
        fragment.binding.cvvLayout.isErrorEnabled = false
        fragment.binding.cvvLayout.error = null
    }
}
