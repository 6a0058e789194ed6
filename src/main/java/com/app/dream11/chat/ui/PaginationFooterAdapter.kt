/*
 * Adapter with exactly one row: a frame that gains a centred progress bar on its first bind. A
 * callback on the pagination model rebinds that row on any property change, and each bind shows
 * the bar while loading and removes it from layout otherwise.
 */
package com.app.dream11.chat.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.Observable
import com.app.dream11.R
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * The footer row of a paged list: one row with a progress bar that shows while [paginationVM]
 * says the next page is loading.
 */
class PaginationFooterAdapter(private val paginationVM: PaginationVM) : BaseAdapter() {

    init {
        // Any property change rebinds row 0; the callback is never removed, so the model keeps a
        // reference to this adapter.
        paginationVM.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyItemChanged(0)
            }
        })
    }

    override fun getItemLayoutType(position: Int): Int = R.layout.layout_pagination_binding_view

    override fun getCount(): Int = 1

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val frame = holder.itemView as ViewGroup
        // The bar is created on first bind and found by its tag after that, so rebinding reuses
        // it. The cast assumes the layout's root is a ViewGroup.
        val progress = frame.findViewWithTag(PROGRESS_TAG) ?: ProgressBar(frame.context).also {
            it.tag = PROGRESS_TAG
            frame.addView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // Removed from layout when idle, so the footer takes no space beyond the frame itself.
        progress.visibility = if (paginationVM.isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val PROGRESS_TAG = "pagination_progress"
    }
}
