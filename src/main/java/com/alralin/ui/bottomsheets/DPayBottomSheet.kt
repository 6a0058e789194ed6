package com.alralin.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import core.argument
import o.BottomSheetClickListener
import o.BottomSheetListener

/**
 * A two-choice sheet (title, message, proceed and cancel buttons). The host (parent fragment or
 * activity implementing [Listener]) gets the sheet's action code back with the choice.
 */
class DPayBottomSheet : BaseBottomSheet() {

    var title by argument("title", "")
    var message by argument("message", "")
    var action by argument("action", 0)
    var proceedText by argument("proceed_text", "")
    var cancelText by argument("cancel_text", "")

    companion object {
        /** The proceed button: reports the sheet's action to the host and closes the sheet. */
        @JvmStatic
        fun onSheetClick(sheet: DPayBottomSheet) {
            sheet.listener()?.onSheetAction(sheet.action)
            sheet.dismiss()
        }
    }

    interface Listener : BottomSheetListener {
        fun onSheetAction(action: Int)
        fun onSheetCancel(action: Int)
    }

    private fun listener(): Listener? = (parentFragment as? Listener) ?: (activity as? Listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = title })
        root.addView(TextView(context).apply { text = message })
        root.addView(MaterialButton(context).apply {
            text = proceedText
            setOnClickListener(BottomSheetClickListener(this@DPayBottomSheet))
        })
        root.addView(MaterialButton(context).apply {
            text = cancelText
            setOnClickListener {
                listener()?.onSheetCancel(action)
                dismiss()
            }
        })
        return root
    }
}
