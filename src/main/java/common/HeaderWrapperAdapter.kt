/*
 * Composes an optional header adapter ahead of a fixed child adapter. parts returns them in that
 * order and leaves out a null header.
 */
package common

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** A list ([childAdapter]) under a header (e.g. a day's messages under their date). */
class HeaderWrapperAdapter(private val childAdapter: BaseAdapter) : ComposedAdapter() {
    private var headerAdapter: BaseAdapter? = null

    init {
        observe(childAdapter)
    }

    fun setHeaderAdapter(headerAdapter: BaseAdapter?) {
        // Forgets the previous header before observing the new one; passing null just removes the
        // header.
        this.headerAdapter?.let { forget(it) }
        this.headerAdapter = headerAdapter
        headerAdapter?.let { observe(it) }
        notifyDataSetChanged()
    }

    fun getHeaderAdapter(): BaseAdapter? = headerAdapter

    fun getChildAdapter(): BaseAdapter = childAdapter

    override fun parts(): List<BaseAdapter> = listOfNotNull(headerAdapter, childAdapter)
}
