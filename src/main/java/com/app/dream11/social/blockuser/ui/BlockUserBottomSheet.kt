/*
 * Shows the block-user screen as a bottom sheet whose presenter Injector supplies from the given
 * callback. Page model updates bind a BlockUserInteractor to the layout and then set the sheet's
 * peek height, and a view event with BlockUserPresenter.EVENT_ID closes the sheet.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.BasePresenter
import o.BlockUserView
import o.BlockUserInteractor
import o.BlockUserPresenter
import o.Injector
import o.ViewEvent

class BlockUserBottomSheet(private val callback: BlockUserView) :
    NewBottomSheetFragment<Any>() {

    override val fragmentLayout: Int
        get() = R.layout.bottomsheet_block_user

    /**
     * Each read calls createPresenter again, asking Injector anew instead of caching a presenter.
     */
    override val presenter: BasePresenter<Any?> get() = createPresenter() as BasePresenter<Any?>

    fun createPresenter(): BlockUserPresenter =
        Injector.getInstance().getBlockUserPresenter(callback)

    /**
     * The cast throws ClassCastException if any page model other than BlockUserInteractor arrives.
     */
    override fun onPageVMUpdate(pageVM: Any?) = bindPageVM(pageVM as BlockUserInteractor)

    fun bindPageVM(pageVM: BlockUserInteractor) {
        binding?.setVariable(BR.pageVM, pageVM)
        resizeBottomSheet()
    }

    override fun onViewEvent(event: Any?) {
        if (event is ViewEvent) {
            // Only EVENT_ID dismisses; other event types and non-ViewEvent objects are ignored.
            when (event.eventType) {
                BlockUserPresenter.EVENT_ID -> {
                    dismiss()
                }
            }
        }
    }

    // Sizes the bottom sheet behavior to the full screen height
    private fun resizeBottomSheet() {
        // A null binding, a parent without CoordinatorLayout params or a non-BottomSheetBehavior
        // behavior fails a cast here and is only printed; a null context skips the resize.
        try {
            context?.apply {
                (binding?.root?.parent as View).layoutParams
                    .let { (it as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*> }
                    .setPeekHeight(resources.displayMetrics.heightPixels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
