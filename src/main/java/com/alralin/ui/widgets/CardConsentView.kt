/*
 * Shows a card consent message with an optional consent checkbox and an optional underlined
 * know-more link, tinted with colours from the consent data. Each constructor inflates the layout
 * into this view and hides it. setConsentData then sets visibility from the consent type and flow,
 * presets the checkbox, builds the styled text and applies colours, in that order. Building the
 * text can hide the whole view again. Checkbox taps and link taps both go to one KnowMoreListener,
 * and events are dropped until one is registered.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox
import shared.R

class CardConsentView : ConstraintLayout {
    /**
     * Receives both checkbox changes and know-more taps; while it is null, both kinds of event are
     * ignored.
     */
    private var knowMoreListener: KnowMoreListener? = null
    private lateinit var parentView: View
    private lateinit var messageView: TextView
    private lateinit var checkBox: MaterialCheckBox

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        inflateView(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defaultAttr: Int
    ) : super(
        context,
        attributeSet,
        defaultAttr
    ) {
        inflateView(context)
    }

    /**
     * The layout is attached to this view, so its children live inside this ConstraintLayout; the
     * !! calls fail at once if an expected id is missing.
     */
    fun inflateView(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_card_consent, this, true)
        parentView = view.findViewById<View>(R.id.clConsentParent)!!
        checkBox = view.findViewById<MaterialCheckBox>(R.id.cbSaveCardConsent)!!
        messageView = view.findViewById<TextView>(R.id.tvConsentMessage)!!
        // Without LinkMovementMethod, the ClickableSpan added in buildConsentMessage would never
        // receive taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        visibility = View.GONE
        checkBox.setOnClickListener {
            knowMoreListener?.onConsentChanged(checkBox.isChecked)
        }
    }

    fun isConsentChecked() = checkBox.isChecked

    /**
     * Setting the state in code does not notify the listener, because the click listener fires
     * only on user taps.
     */
    fun setCheckBox(isChecked: Boolean) {
        checkBox.isChecked = isChecked
    }

    /**
     * Examples: EXPLICIT in ADD_CARD shows the view without the checkbox; EXPLICIT in SAVED_CARD
     * shows both; NONE in SAVED_CARD hides everything; NONE in any other flow shows only the
     * message.
     */
    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {
        if (consentData.consentType != ConsentType.NONE) {
            this.visibility = View.VISIBLE
            if ((consentData.consentType == ConsentType.EXPLICIT) && flow != CardConsentFlowEnum.ADD_CARD)
                checkBox.visibility = View.VISIBLE
            else
                checkBox.visibility = View.GONE
        } else {
            if (flow == CardConsentFlowEnum.SAVED_CARD) {
                this.visibility = View.GONE
            } else {
                checkBox.visibility = View.GONE
                this.visibility = View.VISIBLE
            }
        }
        setCheckBox(consentData.preSelectConsent)
        // This runs after the visibility choice because it can still hide the whole view when no
        // text is produced.
        buildConsentMessage(consentData, flow)
        applyColors(
            consentData.backgroundColor ?: "",
            consentData.textColor ?: ""
        )
        invalidate()
    }

    /**
     * Colours change only when both strings pass isValidColor, otherwise the layout's own colours
     * stay; the background is recoloured only if it is a GradientDrawable.
     */
    private fun applyColors(backgroundColor: String, textColor: String) {
        if (backgroundColor.isValidColor && textColor.isValidColor) {
            (parentView.background as? GradientDrawable)?.setColor(Color.parseColor(backgroundColor))
            messageView.setTextColor(Color.parseColor(textColor))
        }
    }

    private fun buildConsentMessage(
        consentData: ConsentData,
        cardConsentFlowEnum: CardConsentFlowEnum
    ) {
        val messageBuilder = StringBuilder()
        // With type NONE the text depends on the flow: ADD_CARD uses disableMessage,
        // ADD_CARD_AND_PAY uses consentMessage, and any other flow gets no text, which hides the
        // view below.
        if (consentData.consentType == ConsentType.NONE) {
            if (cardConsentFlowEnum == CardConsentFlowEnum.ADD_CARD) {
                messageBuilder.append(consentData.disableMessage)
            } else if (cardConsentFlowEnum == CardConsentFlowEnum.ADD_CARD_AND_PAY) {
                messageBuilder.append(consentData.consentMessage ?: "")
            }
        } else {
            if (!consentData.consentMessage.isNullOrEmpty()) {
                messageBuilder.append(consentData.consentMessage)
            }
        }
        val consentText = messageBuilder.toString()
        if (consentText.isNotEmpty()) {
            val knowMoreText: String
            // The label and a trailing space are appended only when know-more data exists; the
            // clickable range below relies on this exact ending.
            if (consentData.tokenisationKnowMoreData != null) {
                knowMoreText = resources.getString(R.string.dpay_know_more)
                messageBuilder.append("\n")
                messageBuilder.append(knowMoreText).append(" ")
            } else
                knowMoreText = ""

            var spanTitle = messageBuilder.toString()
            var span: SpannableStringBuilder
            // For NONE, the note string and a space are prepended, and the first five characters
            // are made bold.
            if (consentData.consentType == ConsentType.NONE) {
                spanTitle = "${resources.getString(R.string.dpay_note_str)} $spanTitle"
                span = SpannableStringBuilder(spanTitle)
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                span = SpannableStringBuilder(spanTitle)
            }

            if (knowMoreText.isNotEmpty()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        knowMoreListener?.onKnowMoreClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link takes the configured text colour when it is valid, and
                        // otherwise keeps the colour set by the superclass.
                        consentData.textColor?.takeIf { it.isValidColor }?.let {
                            ds.color = Color.parseColor(it)
                        }
                        ds.isUnderlineText = true
                    }
                }

                // The know-more text sits at the end, before the trailing space
                val startIndex = spanTitle.length - 1 - knowMoreText.length
                // Indices count back from the end, so the prepended note does not shift them. With
                // a 40-character spanTitle and a 9-character label, the span covers indices 30 to
                // 38 and leaves the space at 39 outside.
                val endIndex = spanTitle.length - 1
                span.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    0
                )
            }
            messageView.text = span
        } else {
            // With nothing to show, the whole view hides even if setConsentData made it visible.
            visibility = View.GONE
        }
    }

    /**
     * Hides the view and the checkbox and clears the check without notifying the listener.
     */
    fun reset() {
        visibility = View.GONE
        checkBox.isChecked = false
        checkBox.visibility = View.GONE
    }

    fun setOnKnowMoreTextClickListener(listener: KnowMoreListener) {
        this.knowMoreListener = listener
    }

    interface KnowMoreListener {
        fun onKnowMoreClicked()
        fun onConsentChanged(isChecked: Boolean)
    }
}
