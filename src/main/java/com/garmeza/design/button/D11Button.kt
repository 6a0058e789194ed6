/*
 * Extends MaterialButton and acts as its own TransformationMethod, changing the case of its
 * displayed text by the d11TextCaps mode. init reads the mode once. The button installs itself as
 * the transformation only when the mode is nonzero. Each getTransformation call then delegates to
 * transform.
 */
package com.garmeza.design.button

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import common.R
import util.formatSentence
import util.titleCaseWords
import java.util.Locale

class D11Button(
    context: Context,
    attrs: AttributeSet
) : MaterialButton(context, attrs), TransformationMethod {
    // Case mode from the d11TextCaps attribute; 0 leaves the text as it is
    private var textCaps = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)
        textCaps = typedArray.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)
        if (textCaps != 0) {
            transformationMethod = this
        }
        // textCaps was already copied out, so the TypedArray can be recycled without losing the
        // mode.
        typedArray.recycle()
    }

    override fun getTransformation(
        sequence: CharSequence?,
        view: View?
    ): CharSequence {
        return transform(sequence)
    }

    private fun transform(sequence: CharSequence?): CharSequence {
        // Mode 1 lowercases the text. Mode 2 passes it to formatSentence and mode 3 to
        // titleCaseWords. Mode 4 uppercases it. Any other value, such as 5, returns the text
        // unchanged.
        return when (textCaps) {
            1 -> sequence.toString().lowercase(Locale.getDefault())
            2 -> sequence.toString().formatSentence()
            3 -> sequence.toString().titleCaseWords()
            4 -> sequence.toString().uppercase(Locale.getDefault())
            else -> sequence.toString()
        }
    }

    /**
     * Focus changes leave the text as it is, because the transformation depends only on textCaps.
     */
    public override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }
}
