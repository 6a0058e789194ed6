package com.alralin.ui.card

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alralin.ui.commons.SecureEditText
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.lib.dreampay.databinding.ViewHealthMessageBinding
import o.AddCardBinding

/**
 * Names the add-card screen uses for the views of [AddCardBinding] (fragment_add_card) and for the
 * card-number field's state.
 */
internal val AddCardBinding.payButton: MaterialButton get() = addCard
internal val AddCardBinding.cardNumberInput: DPayEditText get() = cardNumber
internal val AddCardBinding.cvvInput: SecureEditText get() = cvvNumber
internal val AddCardBinding.expiryInput: SecureEditText get() = validityNumber
internal val AddCardBinding.expiryLayout: TextInputLayout get() = validityLayout
internal val AddCardBinding.cardConsent: CardConsentView get() = viewSaveCardConsent
internal val AddCardBinding.healthInfo: ViewHealthMessageBinding get() = viewCardHealth

internal val ViewHealthMessageBinding.container: LinearLayout get() = healthContainer
internal val ViewHealthMessageBinding.message: TextView get() = healthMessageText
internal val ViewHealthMessageBinding.icon: ImageView get() = healthIcon

internal val CardConsentView.isChecked: Boolean get() = isConsentChecked()

/** Valid as the field itself judges it: right length, Luhn check passed and not Amex. */
internal fun DPayEditText.isValidCard() = shouldMoveToNext
internal fun DPayEditText.isAmex() = amexCard
/** Wipes the number once its watcher and pending BIN lookups are released (the view is going away). */
internal fun DPayEditText.clear() {
    release()
    setText("")
}
