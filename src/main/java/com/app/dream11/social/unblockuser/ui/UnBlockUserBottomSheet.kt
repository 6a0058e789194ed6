/*
 * A bottom sheet that gets its presenter lazily from a provider for the given callback and binds
 * each page view model the base fragment passes in to its layout binding. After each bind it sets
 * the sheet's peek height to the screen height. It dismisses itself when the presenter emits a
 * ViewEvent of type ACTION_UNBLOCK.
 */
package com.app.dream11.social.unblockuser.ui

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.BasePresenter
import o.UnblockCallback
import o.UnblockUserViewModel
import o.UnblockUserPresenter
import common.UnblockUserPresenterProvider
import o.ViewEvent

class UnBlockUserBottomSheet(val callback: UnblockCallback) :
    NewBottomSheetFragment<Any>() {


    /**
     * Created on first access through presenter, so the provider is asked only once per sheet,
     * always with the constructor's callback.
     */
    private val unblockUserPresenter: UnblockUserPresenter by lazy {
        UnblockUserPresenterProvider.getInstance().create(callback)
    }

    override val presenter: BasePresenter<Any?> get() {
        return unblockUserPresenter as BasePresenter<Any?>
    }

    override fun onPageVMUpdate(pageVM: Any?) {
        // Throws ClassCastException if the page VM is not an UnblockUserViewModel.
        bindPageVM(pageVM as UnblockUserViewModel)
    }

    fun bindPageVM(pageVM: UnblockUserViewModel) {
        // 87 is the pageVM binding variable
        binding?.setVariable(87, pageVM)
        // Runs after every bind, so each new page view model re-applies the peek height.
        adjustBottomSheetHeight()
    }

    private fun adjustBottomSheetHeight() {
        // The binding root's parent must have CoordinatorLayout params with a BottomSheetBehavior.
        // A null parent or a failed cast throws and is printed here, leaving the peek height
        // unchanged. A null context skips the step entirely.
        try {
            context?.let { context: Context ->
                (((binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams)
                    .behavior as BottomSheetBehavior<*>).setPeekHeight(context.resources.displayMetrics.heightPixels)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onViewEvent(viewEvent: Any?) {
        // Other event objects, and ViewEvents of any type besides ACTION_UNBLOCK, are ignored.
        if (viewEvent is ViewEvent) {
            val event = viewEvent.eventType
            when (event) {
                UnblockUserPresenter.ACTION_UNBLOCK -> {
                    dismiss()
                }
            }
        }
    }


    override val fragmentLayout get() = 2131558540
}
