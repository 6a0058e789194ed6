package common

import android.view.ViewGroup
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * A one-row header: the layout [layoutId] with [data] bound to its binding variable [variableId]
 * (53: the chat window's date header binding, o.RequiresPermission, takes its date under that id).
 */
class HeaderViewAdapter @JvmOverloads constructor(
    private val layoutId: Int,
    val data: Any?,
    private val variableId: Int = 53,
) : BaseAdapter() {

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun getCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createViewHolder(inflateBindingRow(parent, viewType), viewType)

    override fun onBindVH(holder: ViewHolder, position: Int) = bindRow(holder.itemView, variableId, data)
}
