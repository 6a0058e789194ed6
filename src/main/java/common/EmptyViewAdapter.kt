package common

import android.view.ViewGroup
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * The one row shown while a list has nothing else: [layoutId] bound to [viewModel] (variable [variableId];
 * 53: the chat window's empty-state binding, o.ChatWindowBinding, takes its window view model under that id).
 */
class EmptyViewAdapter<VM> @JvmOverloads constructor(
    private val layoutId: Int,
    val viewModel: VM,
    private val variableId: Int = 53,
) : BaseAdapter() {

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun getCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createViewHolder(inflateBindingRow(parent, viewType), viewType)

    override fun onBindVH(holder: ViewHolder, position: Int) = bindRow(holder.itemView, variableId, viewModel)
}
