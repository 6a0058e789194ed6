/*
 * A RecyclerView that wraps a BaseAdapter in a Paginator and turns the paginator's load-more
 * callbacks into onRequestNextPage calls on a listener. setPaginatedAdapter must run first,
 * because the threshold and enable calls act on the paginator and do nothing while it is null. Two
 * binding adapters expose enablePagination and paginationListener to layout XML.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.Paginator

class PaginationRecyclerView : DreamRecyclerView {
    private var paginationRecyclerViewListener: PaginationListener? = null
    /**
     * Null until setPaginatedAdapter runs; each call replaces it.
     */
    private var paginator: Paginator? = null

    interface PaginationListener {
        fun onRequestNextPage()
    }


    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    fun setPaginationRecyclerViewListener(paginationRecyclerViewListener: PaginationListener?) {
        this.paginationRecyclerViewListener = paginationRecyclerViewListener
    }

    fun setPaginatedAdapter(baseAdapter: BaseAdapter, paginationVM: PaginationVM? = null) {
        // With a PaginationVM, a footer adapter built from it goes to the Paginator beside the
        // content adapter; without one, only the content adapter is wrapped.
        paginator = if (paginationVM != null) Paginator(
            baseAdapter,
            PaginationFooterAdapter(paginationVM) as BaseAdapter?
        ) else Paginator(baseAdapter)
        setAdapter(paginator)
    }

    fun setPaginationThreshold(threshold: Int) {
        paginator?.setThreshold(threshold)
    }

    fun setPaginationEnabled(enabled: Boolean) {
        // Disabling clears the load-more listener as well as the enabled flag, so no request can
        // reach the listener.
        if (enabled) {
            paginator?.setOnLoadMoreListener(loadMoreCallback)
        } else {
            paginator?.setOnLoadMoreListener(null)
        }
        paginator?.setEnabled(enabled)
    }

    /**
     * Property initialisers run during construction, so this is set before any method can use it;
     * the listener is read at call time, so one set later still receives requests.
     */
    private val loadMoreCallback =
        Paginator.LoadMoreCallback {
            if (paginationRecyclerViewListener != null) paginationRecyclerViewListener!!.onRequestNextPage()
        }

    companion object {
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setPagination(paginationRecyclerView: PaginationRecyclerView?, enabled: Boolean) {
            // A null view is ignored.
            paginationRecyclerView?.setPaginationEnabled(enabled)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setPaginationListener(
            paginationRecyclerView: PaginationRecyclerView?,
            paginationRecyclerViewListener: PaginationListener?
        ) {
            paginationRecyclerView?.setPaginationRecyclerViewListener(paginationRecyclerViewListener)
        }
    }
}
