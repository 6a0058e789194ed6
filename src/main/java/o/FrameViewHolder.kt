/*
 * A RecyclerView view holder whose item view is a bare FrameLayout filling its parent, made only
 * through create.
 */
package o

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder private constructor(
    frameLayout: FrameLayout
) : RecyclerView.ViewHolder(frameLayout) {

    /**
     * The cast holds because the private constructor always receives the FrameLayout built in
     * create.
     */
    val frameLayout: FrameLayout
        get() = itemView as FrameLayout

    companion object {
        fun create(parent: ViewGroup): FrameViewHolder {
            val frameLayout = FrameLayout(
                parent.context
            )

            frameLayout.layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT, MATCH_PARENT
            )
            // Saving and restoring state is turned off for the frame itself; its children keep
            // their own settings.
            frameLayout.isSaveEnabled = false

            return FrameViewHolder(frameLayout)
        }
    }
}
