/*
 * Parts can be added and removed while the list is shown. A data change in any part reaches one
 * shared observer, which refreshes the whole list. Attaching to or detaching from the RecyclerView
 * is passed on to every part, and a part added while attached is attached at once. A position is
 * mapped to its part by walking the parts in order. The part that last reported a view type is
 * remembered, so that part makes the views of that type. Holders made by parts that are not
 * BaseAdapters are kept by their item view, so each bind can hand the part its own holder back.
 */
package common

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import java.util.IdentityHashMap

/**
 * Shows several adapters one after another as one list. Every part's view types are its layout
 * ids, so a type tells which part makes the view; parts that are not [BaseAdapter]s (e.g. a
 * binding adapter) keep their own holders, which ride along with the item view.
 */
class ConcatenatedAdapter : BaseAdapter() {

    /**
     * List order is display order, and no adapter appears twice because add skips one already
     * present.
     */
    private val adapters = mutableListOf<RecyclerView.Adapter<*>>()
    /**
     * Filled only as types are asked for, and a type maps to the part that last reported it.
     * onCreateViewHolder routes creation through this map.
     */
    private val typeOwners = HashMap<Int, RecyclerView.Adapter<*>>()
    /**
     * Keyed by view identity rather than equality, so each item view finds the exact holder its
     * part made.
     */
    private val foreignHolders = IdentityHashMap<View, RecyclerView.ViewHolder>()

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    /**
     * Set only while attached, so parts added later can be attached at once and rebind requests
     * are dropped after detaching.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        adapters.forEach { it.onAttachedToRecyclerView(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        adapters.forEach { it.onDetachedFromRecyclerView(recyclerView) }
    }

    fun add(adapter: RecyclerView.Adapter<*>?) {
        add(adapter, adapters.size)
    }

    fun add(adapter: RecyclerView.Adapter<*>?, index: Int) {
        if (adapter == null || adapters.contains(adapter)) return
        // An out-of-range index is clamped: with two parts, index -3 inserts first and index 99
        // appends third.
        adapters.add(index.coerceIn(0, adapters.size), adapter)
        adapter.registerAdapterDataObserver(observer)
        recyclerView?.let { adapter.onAttachedToRecyclerView(it) }
        notifyDataSetChanged()
    }

    fun remove(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null && adapters.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(observer)
            recyclerView?.let { adapter.onDetachedFromRecyclerView(it) }
            notifyDataSetChanged()
        }
    }

    operator fun contains(adapter: RecyclerView.Adapter<*>): Boolean = adapters.contains(adapter)

    /** The part holding [position] and the position inside that part. */
    private fun locate(position: Int): Pair<RecyclerView.Adapter<*>, Int> {
        // Example: with parts of 3 and 5 items, position 4 passes the first part (4 >= 3, so local
        // becomes 1) and returns the second part at 1.
        var local = position
        for (adapter in adapters) {
            if (local < adapter.itemCount) return adapter to local
            local -= adapter.itemCount
        }
        throw IndexOutOfBoundsException("position $position of ${getCount()}")
    }

    override fun getCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemLayoutType(position: Int): Int {
        val (adapter, local) = locate(position)
        // A part that is not a BaseAdapter reports its own view type, which is used as it stands.
        val type = if (adapter is BaseAdapter) adapter.getItemLayoutType(local) else adapter.getItemViewType(local)
        typeOwners[type] = adapter
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (val owner = typeOwners[viewType]) {
            // No part has reported this type yet, so the base class makes the holder.
            null -> super.onCreateViewHolder(parent, viewType)
            is BaseAdapter -> owner.onCreateViewHolder(parent, viewType)
            else -> {
                // The part makes its own holder, which is kept aside. A holder of this adapter
                // then wraps the same item view, because RecyclerView is given holders of this
                // adapter's type.
                val holder = owner.onCreateViewHolder(parent, viewType)
                foreignHolders[holder.itemView] = holder
                val own = createViewHolder(holder.itemView, viewType)
                // A binding adapter re-runs a row's bindings in a layout pass, asking for it through
                // its own holder's position, which a part's holder does not have here: the row's
                // position in this list is asked for instead.
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {
                    override fun onCanceled(binding: ViewDataBinding) {
                        val list = recyclerView ?: return
                        // Skipped during a layout pass, when notifying is not allowed, and for a
                        // row that is no longer in the list.
                        if (!list.isComputingLayout && own.adapterPosition != RecyclerView.NO_POSITION) notifyItemChanged(own.adapterPosition)
                    }
                })
                own
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindVH(holder: ViewHolder, position: Int) {
        val (adapter, local) = locate(position)
        if (adapter is BaseAdapter) {
            adapter.onBindVH(holder, local)
        } else {
            // A view with no recorded part holder is left unbound.
            val own = foreignHolders[holder.itemView] ?: return
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(own, local)
        }
    }
}
