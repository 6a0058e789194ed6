/*
 * Shows UPI payment apps as a header row and one row per app, with getItemViewType picking the
 * layout from each UpiListItem's kind. onBindViewHolder fills only app rows, leaving the header as
 * inflated. An app row shows its icon, name and an optional health message with color and icon,
 * and forwards taps through UpiAppClickHandler to the click listener. Rows whose health status
 * equals the DOWN rank show the checkmark and take no clicks.
 */
package o

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alralin.commons.HealthStatus
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import shared.UpiAppClickListener

class UpiAppAdapter(
    private val clickListener: UpiAppClickListener,
    private val items: List<UpiListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any other code makes
     * onCreateViewHolder throw.
     */
    private val headerViewType = 0
    private val itemViewType = 1
    private val downRank = HealthStatus.DOWN.rank

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            headerViewType -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.upi_list_header_item, parent, false))
            itemViewType -> AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.upi_list_item, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType having given this position an AppViewHolder only when
        // the item is AppInfo.
        when (holder) {
            is AppViewHolder -> holder.bind(clickListener, (items[position] as UpiListItem.AppInfo).appInfo)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UpiListItem.Header -> headerViewType
            is UpiListItem.AppInfo -> itemViewType
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = UpiAppItemBinding.bind(view)
        /**
         * Captured from the inflated layout so a recycled row can be reset after an earlier app
         * set a custom color.
         */
        private val defaultHealthTextColors = binding.healthBlock.healthText.textColors

        fun bind(clickListener: UpiAppClickListener, appInfo: UpiApp) {
            binding.apply {
                // Set on every bind because a recycled row may have had its listener cleared for a
                // down app.
                root.setOnClickListener(UpiAppClickHandler(clickListener, appInfo))
                checkmark.visibility = View.GONE

                // Try Amazon
                if ("in.amazon.mShop.android.shopping" == appInfo.packageName)
                    // One fixed package name gets a remote image via Glide; other apps use their
                    // own drawable, and a null drawable leaves the previous image.
                    Glide.with(root.context)
                        .load("https://assets.example/public/imgs/Amazon+UPI.png")
                        .into(appIcon)

                else
                    appInfo.getAppIcon(root.context)?.let { appIcon.setImageDrawable(it) }

                appInfo.upiHealth?.let {
                    if (it.healthMessage.isNotEmpty()) {
                        healthBlock.healthContainer.visibility = View.VISIBLE
                        healthBlock.healthText.text = it.healthMessage

                        // Falls back to the captured defaults when textColor is null or fails
                        // isValidColor.
                        if (it.textColor?.isValidColor == true)
                            healthBlock.healthText.setTextColor(Color.parseColor(it.textColor))
                        else
                            healthBlock.healthText.setTextColor(defaultHealthTextColors)

                        // The health icon is made visible only when an icon URL exists; otherwise
                        // it is hidden.
                        if (it.healthIcon.isNotEmpty()) {
                            healthBlock.healthIcon.visibility = View.VISIBLE

                            Glide.with(root.context)
                                .load(it.healthIcon)
                                .into(healthBlock.healthIcon)
                        } else {
                            healthBlock.healthIcon.visibility = View.GONE
                        }

                        // The checkmark is shown and the listener removed for a down app; both are
                        // reset at the top of the next bind.
                        if (it.healthStatusIdentifier == downRank) {
                            checkmark.visibility = View.VISIBLE
                            root.setOnClickListener(null)
                        }
                    } else {
                        healthBlock.healthContainer.visibility = View.GONE
                    }
                } ?: run {
                    healthBlock.healthContainer.visibility = View.GONE
                }

                appName.text = appInfo.displayName
            }
        }
    }

    private fun selectApp(clickListener: UpiAppClickListener, uiApp: UpiApp) {
        clickListener.onAppClick(uiApp)
    }

}
