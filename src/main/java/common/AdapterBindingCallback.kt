package common

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Makes the adapter that shows one section of a [SectionedAdapter]. */
abstract class AdapterBindingCallback<T> {
    abstract fun getAdapter(t: T): BaseAdapter
}
