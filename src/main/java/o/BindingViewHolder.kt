package o

import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/** A list row holder that keeps the row's data binding (see BindingItem). */
class BindingViewHolder(@JvmField val binding: ViewDataBinding) : BaseAdapter.ViewHolder(binding.root)
