package com.app.dream11.chat.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.viewmodels.ChatMessageVM

/**
 * Swipe-to-reply on a chat window's message list: a message row swiped to the right is handed to
 * the handler and slides back into place. Rows without a message (headers, loaders) do not swipe.
 */
class GroupChatSwipeController(
    private val context: Context,
    private val handler: IMessageSwipeHandler
) : ItemTouchHelper.Callback() {

    interface IMessageSwipeHandler {
        fun onMessageSwiped(message: ChatMessageVM)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (messageOf(viewHolder.itemView) != null) makeMovementFlags(0, ItemTouchHelper.RIGHT) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        messageOf(viewHolder.itemView)?.let { handler.onMessageSwiped(it) }
        // The row is not removed: rebinding it slides it back to where it was.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            viewHolder.bindingAdapter?.notifyItemChanged(position)
        }
    }

    /** A row swiped past a quarter of the list's width counts as a reply swipe. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = SWIPE_THRESHOLD

    /** The message a row shows: the bindings keep it on the row's message view under the row tag id. */
    private fun messageOf(view: View): ChatMessageVM? {
        (view.getTag(R.id.chat_recycler_item_id_tag) as? ChatMessageVM)?.let { return it }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                messageOf(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        private const val SWIPE_THRESHOLD = 0.25f
    }
}
