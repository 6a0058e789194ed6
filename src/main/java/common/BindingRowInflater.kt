package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The row view for a layout: its data-binding root when the layout has a binding, else the plain view. */
internal fun inflateBindingRow(parent: ViewGroup, layoutId: Int): View {
    val inflater = LayoutInflater.from(parent.context)
    val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, parent, false)
    return binding?.root ?: inflater.inflate(layoutId, parent, false)
}

/** Binds [value] to the row's binding variable [variableId] (nothing for a row without a binding). */
internal fun bindRow(row: View, variableId: Int, value: Any?) {
    DataBindingUtil.getBinding<ViewDataBinding>(row)?.apply {
        setVariable(variableId, value)
        executePendingBindings()
    }
}
