/*
 * Shows a single message row in a RecyclerView. The companion factory inflates the no-content
 * layout and tints its text when the helper supplies theme resources. Then bind writes a String
 * item into that text and stretches the row across the screen.
 */
package o

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GiphyViewHolder(view: View) : BaseBindingViewHolder(view) {
    override fun unbind() {}

    override fun bind(item: Any?) {
        // Items that are not a String leave the message text unchanged, but the layout adjustments
        // below still run.
        if (item is String) {
            itemView.findViewById<TextView>(R.id.errorMessage).text = item
        }

        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            isFullSpan = true
        }
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Uses the full display width rather than the parent's width. A staggered-grid
            // LayoutParams is also a RecyclerView.LayoutParams, so in a staggered grid the row
            // both spans every column and is sized to the screen.
            width = Resources.getSystem().displayMetrics.widthPixels
        }
    }

    companion object {

        /**
         * If settings, signupData or the theme's text color is null, the inflated layout keeps its
         * own text color.
         */
        val factory: (parent: ViewGroup, adapterHelperCallback: GiphyAdapterHelper) -> BaseBindingViewHolder =
            { parent, adapterHelper ->
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gph_no_content_item, parent, false)
                adapterHelper.settings?.signupData?.getThemeResources(parent.context)?.textColor?.let {
                    view.findViewById<TextView>(R.id.errorMessage).setTextColor(it)
                }
                GiphyViewHolder(view)
            }
    }
}
