package common

import androidx.databinding.ObservableList
import com.garmeza.androidhelpers.adapters.BaseAdapter
import java.util.IdentityHashMap

/**
 * A list of sections, each shown by the adapter [callback] makes for it (made once per section),
 * one after another; while the sections hold no rows the empty adapter is shown instead. The
 * section list is followed: sections added or removed show at once.
 */
class SectionedAdapter<T>(private val callback: AdapterBindingCallback<T>) : ComposedAdapter() {
    private var sections: List<T> = emptyList()
    private val sectionAdapters = IdentityHashMap<Any, BaseAdapter>()
    private var emptyAdapter: BaseAdapter? = null
    private val loadingAdapter = HeaderViewAdapter(com.app.dream11.R.layout.item_load_more, null)
    private var loading = false

    private val sectionsCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = sectionsChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = sectionsChanged()
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = sectionsChanged()
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            sectionsChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = sectionsChanged()
    }

    fun setSections(sections: List<T>) {
        (this.sections as? ObservableList<T>)?.removeOnListChangedCallback(sectionsCallback)
        this.sections = sections
        (sections as? ObservableList<T>)?.addOnListChangedCallback(sectionsCallback)
        sectionsChanged()
    }

    fun setEmptyAdapter(emptyAdapter: BaseAdapter) {
        this.emptyAdapter = emptyAdapter
        notifyDataSetChanged()
    }

    /** While [loading] (older rows are fetched) a load-more row shows above the sections. */
    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        notifyDataSetChanged()
    }

    /** The adapter showing [section] (made on first use). */
    fun getSectionAdapter(section: T): BaseAdapter =
        sectionAdapters.getOrPut(section as Any) { callback.getAdapter(section).also { observe(it) } }

    private fun sectionsChanged() {
        // Adapters of sections no longer listed are dropped.
        val current = sections.map { it as Any }.toSet()
        sectionAdapters.keys.filter { key -> current.none { it === key } }.forEach { key ->
            sectionAdapters.remove(key)?.let { forget(it) }
        }
        notifyDataSetChanged()
    }

    override fun parts(): List<BaseAdapter> {
        val parts = sections.map { getSectionAdapter(it) }
        val empty = emptyAdapter
        val shown = if (empty != null && parts.sumOf { it.count } == 0) listOf(empty) else parts
        return if (loading) listOf(loadingAdapter) + shown else shown
    }
}
