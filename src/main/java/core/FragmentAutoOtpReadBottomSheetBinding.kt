/*
 * Builds the OTP auto-read sheet's views in code rather than from a layout. The result is a
 * FrameLayout holding one full-width, wrap-height OTPHelperView, exposed as lOTPHelper, with the
 * frame as the root.
 */
package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alralin.cards.otp.OTPHelperView

/** The OTP auto-read sheet's views: one OTP helper view in a frame, built in code. */
class FragmentAutoOtpReadBottomSheetBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val lOTPHelper: OTPHelperView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAutoOtpReadBottomSheetBinding {
            // The parent's context is used when there is a parent; otherwise the inflater's
            // context is used. The inflater serves no other purpose.
            val context = parent?.context ?: inflater.context
            val helper = OTPHelperView(context)
            val root = FrameLayout(context).apply {
                addView(helper, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            // With a null parent, attachToParent is ignored and nothing is added.
            if (attachToParent) parent?.addView(root)
            return FragmentAutoOtpReadBottomSheetBinding(root, helper)
        }
    }
}
