/*
 * Hand-written data binding for the pager animation layout. inflate builds the view tree and adds
 * any Lottie view or marker row that the layout lacks. The model set through setVariable then
 * drives executeBindings, which grows the marker row to the model's page count. Rebinds go through
 * requestRebind, so markers appear on the next binding pass rather than at once.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of layout pager_animation_layout: the Lottie view and the row of page markers (made
 * here when the layout does not hold them). Variable 62 is the PagerAnimationViewModel.
 */
class PagerAnimationBinding private constructor(
    root: View,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val loginPageSelector: LinearLayout
) : ViewDataBinding(null, root, 0) {

    var vm: PagerAnimationViewModel? = null
        private set

    /** Number of page markers. */
    val pageCount: Int
        get() = loginPageSelector.childCount

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId == VARIABLE_VM) {
            // A null value clears the model, so the next pass binds nothing; a value of any other
            // type throws ClassCastException.
            vm = value as PagerAnimationViewModel?
            requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        val model = vm ?: return
        // Markers are only added here, never removed.
        while (loginPageSelector.childCount < model.animationParams.pageCount) {
            // Each marker is an 8dp square with half its size as margin on each side: at density
            // 2.0 the size is 16 px, and markers sit 32 px apart.
            val size = (8 * root.resources.displayMetrics.density).toInt()
            loginPageSelector.addView(View(root.context), LinearLayout.LayoutParams(size, size).apply {
                marginStart = size / 2
                marginEnd = size / 2
            })
        }
    }

    override fun invalidateAll() {
        requestRebind()
    }

    /** The markers for the model's pages are not all made yet. */
    override fun hasPendingBindings(): Boolean =
        vm?.let { loginPageSelector.childCount < it.animationParams.pageCount } ?: false

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        const val VARIABLE_VM = 62

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PagerAnimationBinding {
            // Inflated without attaching so that missing views can be added first; the root must
            // be a ViewGroup for the cast and the addView calls.
            val root = inflater.inflate(R.layout.pager_animation_layout, parent, false) as ViewGroup
            val animationView = root.findViewById<LottieAnimationView>(R.id.id_7f0a0087)
                ?: LottieAnimationView(inflater.context).also {
                    it.tag = "animation_view"
                    root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            val selector = root.findViewWithTag<LinearLayout>("login_page_selector")
                ?: LinearLayout(inflater.context).also {
                    it.tag = "login_page_selector"
                    it.orientation = LinearLayout.HORIZONTAL
                    root.addView(it, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                    ))
                }
            // Attaching comes last, after any fallback views are in place.
            if (attachToParent && parent != null) parent.addView(root)
            return PagerAnimationBinding(root, animationView, selector)
        }
    }
}
