/*
 * A RecyclerView adapter over a fixed list of sub-sections. onCreateViewHolder builds each item
 * view in code, a vertical column with a square icon above a centred heading. onBindViewHolder
 * fills that view from the item at the position and loads the icon's source with Glide. The list
 * is read only by index and by size.
 */
package o

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.wallets.SubSection
import com.bumptech.glide.Glide

/**
 * Horizontal list of a wallet section's sub-sections: each item shows its icon (loaded from the
 * icon's URL) above its heading.
 */
class SubSectionAdapter(private val items: List<SubSection>) :
    RecyclerView.Adapter<SubSectionAdapter.Holder>() {

    class Holder(val root: LinearLayout, val icon: ImageView, val heading: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * Sizes are in dp, multiplied by the screen density and truncated to int. At density 2.75
         * the 40 dp icon is 110 px, the 120 dp item is 330 px wide and the 8 dp padding is 22 px.
         */
        val density = context.resources.displayMetrics.density
        val icon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt())
        }
        val heading = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (8 * density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams((120 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(icon)
            addView(heading)
        }
        return Holder(root, icon, heading)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.heading.text = item.heading
        val src = item.icon?.src
        // A missing icon and an empty or blank source take the same branch. Clearing Glide's
        // request before removing the drawable stops an earlier load for a recycled holder from
        // putting its image on this item.
        if (src.isNullOrBlank()) {
            Glide.with(holder.icon).clear(holder.icon)
            holder.icon.setImageDrawable(null)
        } else {
            Glide.with(holder.icon).load(src).into(holder.icon)
        }
    }

    override fun getItemCount(): Int = items.size
}
