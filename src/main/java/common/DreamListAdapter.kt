/*
 * Maps list positions to four kinds of rows: header, pooled cell, conditional child and footer.
 * The owning view fills the adapter through the add and set methods, and setData publishes the
 * first data set. getItemViewType turns a position into a row kind. onCreateViewHolder moves the
 * matching view into a fresh FrameLayout. onBindViewHolder then either applies header visibility
 * or passes the data index to the holder's cell.
 */
package common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional

/**
 * Adapter of the JS-driven list: rows are an optional header, one row per data item and an
 * optional footer. Row views come from the pool of cells JS rendered; binding a row tells its cell
 * the data index (onBindIndex) so JS fills it. A row whose condition is true shows the matching
 * conditional child instead of a pooled cell.
 */
class DreamListAdapter : RecyclerView.Adapter<DreamListAdapter.Holder>() {

    /**
     * cell is set only for holders of the cell kind, so binding reaches JS only through those
     * rows.
     */
    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        var cell: DreamListCell? = null
    }

    private val cells = ArrayList<DreamListCell>()
    private val children = ArrayList<ReactViewGroup>()
    private var header: ReactViewGroup? = null
    private var footer: ReactViewGroup? = null
    private var conditions: ReadableArray? = null
    private var data: ReadableArray? = null
    private var reactContext: ThemedReactContext? = null
    /**
     * Round-robin pointer into cells. With 3 cells, the fourth holder created takes cells[3 % 3],
     * which is cells[0].
     */
    private var nextCell = 0

    /**
     * This is read only when the header row binds, so a change shows after that row rebinds.
     */
    var isHeaderVisible: Boolean = true

    fun addHeader(view: ReactViewGroup) {
        header = view
    }

    fun addFooter(view: ReactViewGroup) {
        footer = view
    }

    fun hasFooter(): Boolean = footer != null

    fun addCell(cell: DreamListCell) {
        cells.add(cell)
    }

    fun addChild(child: ReactViewGroup) {
        children.add(child)
    }

    fun getCellCount(): Int = cells.size

    fun setReactContext(context: ThemedReactContext?) {
        reactContext = context
    }

    fun setConditions(conditions: ReadableArray?) {
        this.conditions = conditions
    }

    fun getData(): ReadableArray? = data

    fun setData(data: ReadableArray?) {
        // Only a call made while data is still null triggers notifyDataSetChanged. Later
        // replacements change counts without notifying the RecyclerView.
        val first = this.data == null
        this.data = data
        if (first) notifyDataSetChanged()
    }

    private fun headerCount(): Int = if (header != null) 1 else 0

    private fun dataCount(): Int = data?.size() ?: 0

    /**
     * For example, a header, 5 items and a footer give 7 rows.
     */
    override fun getItemCount(): Int = headerCount() + dataCount() + (if (footer != null) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        if (header != null && position == 0) return TYPE_HEADER
        // Data rows start after the header. With a header, position 3 is index 2.
        val index = position - headerCount()
        if (index >= dataCount()) return TYPE_FOOTER
        val conditional = conditionalFor(index)
        // The view type is 100 plus the child's index in children, so every conditional child gets
        // its own view type.
        return if (conditional >= 0) TYPE_CONDITIONAL + conditional else TYPE_CELL
    }

    /** Index among the conditional children shown for a data row, or -1 for a normal cell. */
    private fun conditionalFor(index: Int): Int {
        // Rows beyond the conditions list are normal cells. true, or any nonzero number, turns the
        // condition on.
        val list = conditions ?: return -1
        if (index >= list.size()) return -1
        val on = when (list.getType(index)) {
            ReadableType.Boolean -> list.getBoolean(index)
            ReadableType.Number -> list.getInt(index) != 0
            else -> false
        }
        if (!on) return -1
        // This takes the first DreamListConditional with isConditional set, whatever the row. It
        // returns that child's index in the full children list, so it matches the lookup in
        // onCreateViewHolder. For children [A, C], it returns 1, giving type 101.
        val conditionals = children.filterIsInstance<DreamListConditional>()
        val match = conditionals.indexOfFirst { it.isConditional }
        return if (match >= 0) children.indexOf(conditionals[match]) else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val holder = Holder(container)
        when {
            viewType == TYPE_HEADER -> attach(container, header)
            viewType == TYPE_FOOTER -> attach(container, footer)
            // A view type with no matching child leaves the container empty.
            viewType >= TYPE_CONDITIONAL -> attach(container, children.getOrNull(viewType - TYPE_CONDITIONAL))
            // With no cells, the holder stays empty and its cell stays null.
            cells.isNotEmpty() -> {
                val cell = cells[nextCell % cells.size]
                nextCell++
                holder.cell = cell
                attach(container, cell)
            }
        }
        return holder
    }

    private fun attach(container: FrameLayout, view: View?) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_HEADER) {
            holder.container.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
            return
        }
        // Conditional and footer holders have a null cell, so nothing happens for them. With a
        // header, position 4 notifies index 3.
        holder.cell?.notifyBindIndex(position - headerCount())
    }

    companion object {
        private const val TYPE_CELL = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_CONDITIONAL = 100
    }
}
