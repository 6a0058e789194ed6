/*
 * Joins two adapters into one list: positions below the content count go to the content adapter,
 * and the rest go to the footer, shifted by that count. Both observers turn any change into a full
 * refresh. Load-more fires once: the requested flag is set when a bind near the end fires the
 * callback. It is cleared only by content inserts, removals, full changes or setEnabled(true), so
 * a content range change or move does not rearm it.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * An adapter showing a content adapter followed by an optional footer adapter (e.g. a loading
 * row). When an item within [setThreshold] items of the content's end is bound while enabled, the
 * load-more callback asks for the next page (once, until the content changes).
 */
class Paginator @JvmOverloads constructor(
    private val content: BaseAdapter,
    private val footer: BaseAdapter? = null
) : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {

    fun interface LoadMoreCallback {
        fun onLoadMore()
    }

    private var threshold = DEFAULT_THRESHOLD
    private var enabled = true
    private var loadMoreCallback: LoadMoreCallback? = null
    private var requested = false

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = contentChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = contentChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = contentChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    private val footerObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    init {
        content.registerAdapterDataObserver(observer)
        footer?.registerAdapterDataObserver(footerObserver)
    }

    private fun contentChanged() {
        requested = false
        notifyDataSetChanged()
    }

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    fun setOnLoadMoreListener(callback: LoadMoreCallback?) {
        loadMoreCallback = callback
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) requested = false
    }

    private fun footerCount(): Int = footer?.count ?: 0

    override fun getItemCount(): Int = content.count + footerCount()

    /**
     * With 10 content items and a one-row footer, itemCount is 11 and position 10 maps to footer
     * position 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < content.count) content.getItemLayoutType(position)
        else footer!!.getItemLayoutType(position - content.count)

    /**
     * Footer rows are built by the content adapter too, so it must be able to create holders for
     * the footer's layout types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder =
        content.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder, position: Int) {
        if (position < content.count) {
            content.onBindVH(holder, position)
            // With 10 content items and the default threshold of 5, binding any of positions 5
            // through 9 fires. A threshold of 0 never fires, and empty content has no rows to
            // bind, so it never fires either.
            if (enabled && !requested && position >= content.count - threshold) {
                loadMoreCallback?.let {
                    // Set only when a callback exists, and before calling it, so a bind from
                    // inside onLoadMore does not ask again.
                    requested = true
                    it.onLoadMore()
                }
            }
        } else {
            footer!!.onBindVH(holder, position - content.count)
        }
    }

    /** The wrapped adapters see the list too (e.g. a binding adapter starts watching its items then). */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Forwarded so each wrapped adapter gets the same attach and detach calls it would get if
        // it were set on the list directly.
        content.onAttachedToRecyclerView(recyclerView)
        footer?.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        content.onDetachedFromRecyclerView(recyclerView)
        footer?.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        const val DEFAULT_THRESHOLD = 5
    }
}
