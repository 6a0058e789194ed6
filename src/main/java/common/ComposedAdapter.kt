package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * Shows its part adapters one after another as one list. View types are layout ids, so a type
 * tells which part makes the view; a change in any part refreshes the whole list.
 */
abstract class ComposedAdapter : BaseAdapter() {

    /** An item's part and its position inside that part. */
    class SubAdapterPosition(val adapter: BaseAdapter, val position: Int)

    private val observed = mutableSetOf<BaseAdapter>()

    private val partObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    /** The parts shown now, in order. */
    protected abstract fun parts(): List<BaseAdapter>

    /** Follows changes of [adapter] (once per adapter). */
    protected fun observe(adapter: BaseAdapter) {
        if (observed.add(adapter)) adapter.registerAdapterDataObserver(partObserver)
    }

    /** Stops following [adapter]. */
    protected fun forget(adapter: BaseAdapter) {
        if (observed.remove(adapter)) adapter.unregisterAdapterDataObserver(partObserver)
    }

    fun getSubAdapterAndDecodedPosition(position: Int): SubAdapterPosition {
        var local = position
        for (part in parts()) {
            val count = part.count
            if (local < count) return SubAdapterPosition(part, local)
            local -= count
        }
        throw IndexOutOfBoundsException("position $position of $count")
    }

    override fun getCount(): Int = parts().sumOf { it.count }

    override fun getItemLayoutType(position: Int): Int =
        getSubAdapterAndDecodedPosition(position).let { it.adapter.getItemLayoutType(it.position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The first part that shows this layout makes its row.
        for (part in parts()) {
            for (i in 0 until part.count) {
                if (part.getItemLayoutType(i) == viewType) return part.onCreateViewHolder(parent, viewType)
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val sub = getSubAdapterAndDecodedPosition(position)
        sub.adapter.onBindVH(holder, sub.position)
    }
}
