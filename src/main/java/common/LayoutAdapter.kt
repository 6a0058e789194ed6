/*
 * Shows a single row: the layout id doubles as the view type, so onCreateViewHolder inflates that
 * layout, and onBindVH sets the view model on the row's binding variable and applies it at once.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * A one-row adapter: the layout [layoutId] bound to [viewModel] through the layout's binding
 * variable [variableId] (BR.vm unless told otherwise).
 */
class LayoutAdapter<VM> @JvmOverloads constructor(
    private val layoutId: Int,
    val viewModel: VM,
    private val variableId: Int = BR.vm,
) : BaseAdapter() {

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun getCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
        // A layout that is not set up for data binding gives a null binding, so the plainly
        // inflated view is used and onBindVH then finds no binding to set.
        val view: View = binding?.root ?: inflater.inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.apply {
            setVariable(variableId, viewModel)
            // Flushes the bound values right away so the row shows the view model before it is
            // drawn.
            executePendingBindings()
        }
    }
}
