/*
 * Formats a card number into groups of four, split by a configurable separator, and reports its
 * validity as the user types. It also looks up BIN details once typing pauses. Each text change
 * strips the separators, writes the formatted text back, updates the amex and shouldMoveToNext
 * flags, notifies the listener and pushes the raw digits into a subject. That subject is debounced
 * for 700 ms. A new six-digit prefix triggers a lookup whose result sets the length limits, while
 * short input or a failed lookup resets them. setRequestParams must run before any lookup fires,
 * because the request fields are lateinit, and release detaches the watcher and cancels all
 * subscriptions.
 */
package com.alralin.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Pair
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.limitLength
import com.alralin.nonui.CardValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import o.ApiUrlType
import o.CardLengths
import o.R

class DPayEditText : AppCompatEditText, TextWatcher {
    /**
     * Set only by setRequestParams and read in getEligibilityInfoForBin, where an empty value
     * skips the lookup.
     */
    private lateinit var mBase64Request: String
    private lateinit var mChecksum: String
    var shouldMoveToNext = false
    private var separator = " "
    /**
     * Holds the text this view last wrote itself. afterTextChanged compares against it, so the
     * setText inside applyFormatting does not format twice.
     */
    private var formattedText: String = ""
    /**
     * Holds the prefix used by the latest debounced input, or empty when that input was shorter
     * than groupSize, so the same prefix is not looked up again.
     */
    private var lastText: String = ""
    private val inputSubject: PublishSubject<String> = PublishSubject.create()
    private val debounceMillis = 700L
    private val groupSize = 6
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var listener: Listener? = null

    /*
     * Card number length limits. This will be updated with BinInfo call.
     */
    var minCardNumberLength = 0
    var maxCardNumberLength = 23
    /**
     * Recomputed from the raw digits on every user edit.
     */
    var amexCard = false
    var mPaymentFlow: BinDetailsPaymentFlow = BinDetailsPaymentFlow.NORMAL
        set(value) {
            field = value
        }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    fun setRequestParams(
        listener: Listener,
        base64Request: String,
        checksum: String,
        isManagePayments: Boolean
    ) {
        this.listener = listener
        this.mBase64Request = base64Request
        this.mChecksum = checksum
        mPaymentFlow = if (isManagePayments) {
            BinDetailsPaymentFlow.MANAGE_PAYMENTS
        } else {
            BinDetailsPaymentFlow.NORMAL
        }
    }

    private fun initialize(attrs: AttributeSet? = null) {
        readSeparator(attrs)
        // The callback returns false from onCreateActionMode, so no selection menu starts.
        // Together with the next two lines, this blocks long-press selection.
        customSelectionActionModeCallback = SelectionActionModeCallback()
        isLongClickable = false
        setTextIsSelectable(false)
        // The subscription is built before the watcher is added, so the first edit already reaches
        // a subscribed subject.
        observeSubject()
        addTextChangedListener(this)
    }

    private fun readSeparator(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DPayEditText,
            0, 0
        )
        try {
            separator =
                a.getString(R.styleable.DPayEditText_separator) ?: " "
        } finally {
            a.recycle()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* NOP */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* NOP */
    }

    /**
     * Runs again after applyFormatting calls setText, but that second pass returns at the equality
     * check.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        if (text == formattedText) {
            return
        }
        // For example, "4111 11112" becomes "411111112" and is then shown as "4111 1111 2".
        val actualValue = text.replace(separator, "")
        applyFormatting(actualValue)
        amexCard = CardValidator.isAmexCard(actualValue)

        /*
         * shouldMoveToNext is true when:
         *   1. Card has a valid length
         *   2. Card is valid using checksum.
         *      The checksum is only checked once the card has a valid length.
         *   3. Card is not an amex card
         */
        shouldMoveToNext =
            !amexCard && isValidLength(actualValue) && CardValidator(actualValue).isValidCardNumber

        // Inform the listener about the validation state
        listener?.onValidationChanged(shouldMoveToNext, amexCard)

        // Add text to subject for debouncing bin info
        inputSubject.onNext(actualValue)
    }

    private fun isValidLength(
        actualValue: String
    ): Boolean {
        val length = actualValue.length
        val min = minCardNumberLength
        val max = maxCardNumberLength
        return length <= max && min <= length
    }

    private fun applyFormatting(text: String) {
        val length = text.length
        val builder = StringBuilder()
        for (index in 0 until length) {
            // Adds the separator before indexes 4, 8, 12 and so on, never before the first digit.
            if (index % 4 == 0 && index != 0) {
                builder.append(separator)
            }
            builder.append(text[index])
        }
        // The caret is read before setText. If it sits at or past the raw length (9 for
        // "411111112"), it moves to the formatted end (11).
        val position = selectionStart
        formattedText = builder.toString()
        setText(formattedText)
        setSelection(if (position >= text.length) formattedText.length else position)
    }

    private fun observeSubject() {
        val disposable = inputSubject.debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .flatMap { input ->
                val length = input.length
                // For "411111112" the prefix is "411111". The pair is true only when this prefix
                // differs from the previous debounced one.
                val pair = if (length >= groupSize) {
                    val newText = input.substring(0, groupSize)
                    if (newText != lastText) {
                        lastText = newText
                        Pair(true, newText)
                    } else {
                        lastText = newText
                        Pair(false, newText)
                    }
                } else {
                    lastText = ""
                    Pair(false, "")
                }
                Observable.just(pair)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { pair ->
                if (pair.first) {
                    // A false pair with a non-empty prefix does nothing, so limits from an earlier
                    // lookup stay in place.
                    getEligibilityInfoForBin(pair.second)
                } else if (pair.second.isEmpty()) {
                    resetBinLimits()
                }
            }
        disposables.add(disposable)
    }

    private fun getEligibilityInfoForBin(binText: String) {
        // Without both request values no call is made, so the current limits are kept.
        if (mBase64Request.isNotEmpty() && mChecksum.isNotEmpty()) {
            val apiObservable = ApiUrlType.fetchBinInfo(mBase64Request, mChecksum, binText, mPaymentFlow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Any error from the call resets the limits instead of leaving stale BIN values.
            val disposable = apiObservable.subscribe(
                { binInfo -> applyBinInfo(binInfo) },
                { resetBinLimits() })
            disposables.add(disposable)
        }
    }

    private fun applyBinInfo(binInfo: BinInfo?) {
        // A null result is treated like a failed lookup.
        if (binInfo == null) {
            resetBinLimits()
            return
        }
        // The listener is told before the new limits are stored, so it sees the old values if it
        // reads them.
        listener?.onBinInfo(binInfo)
        maxCardNumberLength = binInfo.binMetaData.maxLength
        minCardNumberLength = binInfo.binMetaData.minLength

        /*
         * Apply max length with padding.
         * This is to add padding for upcoming separator after every 4 characters.
         * No padding is applied when there is no separator.
         */
        if (separator.isNotEmpty()) {
            limitLength(CardLengths.paddedLength(maxCardNumberLength))
        } else {
            limitLength(maxCardNumberLength)
        }
    }

    private fun resetBinLimits() {
        // Falls back to at most 19 digits with no minimum, then tells the listener that no BIN
        // data applies.
        maxCardNumberLength = 19
        minCardNumberLength = 0
        listener?.onBinNotFound()
    }

    fun release() {
        removeTextChangedListener(this)
        // clear disposes the debounce subscription and any pending lookups. Edits no longer reach
        // the subject because the watcher has been removed.
        disposables.clear()
    }

    /**
     * Every callback returns false, so no copy or paste menu is offered for the card field.
     */
    private class SelectionActionModeCallback : ActionMode.Callback {
        override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(actionMode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(actionMode: ActionMode) {
        }
    }

    /**
     * onValidationChanged fires from afterTextChanged. onBinInfo and onBinNotFound arrive after
     * observeOn(AndroidSchedulers.mainThread()).
     */
    interface Listener {
        fun onBinInfo(binInfo: BinInfo)
        fun onValidationChanged(shouldMoveToNext: Boolean, amexCard: Boolean)
        fun onBinNotFound()
    }
}
