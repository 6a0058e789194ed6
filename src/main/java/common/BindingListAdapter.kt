/*
 * Shows any list through an ItemBinding: getItemLayoutType asks the binding for each position's
 * layout and uses that layout id as the view type, onCreateViewHolder inflates that id, and
 * onBindVH sets the item into the row's binding. When the list is an ObservableList, one callback
 * turns its changes into the matching notify calls, and setItems moves that callback from the old
 * list to the new one. setItemBinding must be called before any row is laid out.
 */
package common

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * A list of items, each shown with the layout and binding variable its [ItemBinding] picks for it.
 * An observable list is followed: adds, removes and changes show as they happen.
 */
open class BindingListAdapter<T> : BaseAdapter() {
    private var items: List<T> = emptyList()
    private var itemBinding: ItemBinding<T>? = null

    /**
     * A move has no single matching notify call here, so it redraws every row.
     */
    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun setItems(items: List<T>) {
        (this.items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
        this.items = items
        (items as? ObservableList<T>)?.addOnListChangedCallback(listCallback)
        notifyDataSetChanged()
    }

    fun getItems(): List<T> = items

    fun setItemBinding(itemBinding: ItemBinding<T>) {
        this.itemBinding = itemBinding
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getCount(): Int = items.size

    override fun getItemLayoutType(position: Int): Int {
        // The layout id that onItemBind picks for this item is also the view type, so
        // onCreateViewHolder gets it back as the layout to inflate.
        val binding = checkNotNull(itemBinding) { "setItemBinding was not called" }
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createViewHolder(inflateBindingRow(parent, viewType), viewType)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        // A row inflated without a binding, or a bind before setItemBinding, is left as it was
        // inflated.
        val itemBinding = itemBinding ?: return
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
        val item = items[position]
        // onItemBind runs again because the ItemBinding keeps only the variable and layout of the
        // last position it was asked about, which may not be this one.
        itemBinding.onItemBind(position, item)
        itemBinding.bind(binding, item)
        binding.executePendingBindings()
    }
}
