/*
 * Shows each consent message as a full-width, wrap-height TextView built in code, one row per item
 * in list order. The list is read as given and never changed here.
 */
package shared

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the tokenisation sheet's messages; bullet items are prefixed with a bullet.
 */
class ConsentMessageAdapter(private val items: List<ConsentMessageItem>) :
    RecyclerView.Adapter<ConsentMessageAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Bullet rows get a bullet and a space before the text; paragraphs show the text alone.
        holder.textView.text = if (item.isBullet) "\u2022 " + item.text else item.text
    }

    override fun getItemCount() = items.size
}
