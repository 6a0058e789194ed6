/*
 * Sets the top gap of each chat message row, choosing one offset or the other by whether its
 * sender matches the message just above. It only acts when the RecyclerView's adapter is a
 * SectionedAdapter whose section is a HeaderWrapperAdapter around a BindingListAdapter. In any
 * other layout, and for the first rows, outRect is left unchanged.
 */
package com.app.dream11.chat

import android.graphics.Rect

class ChatSpacingItemDecoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration {
  private val spaceBetweenSameSenders: Int

  private val spaceBetweenDifferentSenders: Int

  constructor(spaceBetweenSameSenders: Int, spaceBetweenDifferentSenders: Int) {
    this.spaceBetweenSameSenders = spaceBetweenSameSenders
    this.spaceBetweenDifferentSenders = spaceBetweenDifferentSenders
  }

  override fun getItemOffsets(outRect: Rect, view: android.view.View,
      parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
    // For a view that is being removed this is NO_POSITION, -1, so the pos - 1 check below skips
    // it.
    val pos = parent.getChildAdapterPosition(view)
    //check if the item's position is above 0
    if (parent.adapter != null && pos - 1 >= 0) {
      if (parent.adapter is common.SectionedAdapter<*>) {
        val subAdapterAndPosition = (parent.adapter as common.SectionedAdapter<*>).getSubAdapterAndDecodedPosition(
            pos)
        if (subAdapterAndPosition.adapter is common.HeaderWrapperAdapter) {
          var adapterPosition = subAdapterAndPosition.position
          //if this positioned item is 0, nothing to worry about in terms of setting offsets
          if (adapterPosition!=0) {
            // Shifts the wrapper position down by one to index the child adapter; for example,
            // wrapper position 3 becomes child index 2, which is then compared with child index 1.
            adapterPosition -= 1
            when(val childAdapter = (subAdapterAndPosition.adapter as common.HeaderWrapperAdapter).getChildAdapter()) {
              is common.BindingListAdapter<*>->{
                val adapter = childAdapter
                // Child index 0 has no earlier message to compare with, so it gets no offset.
                if((adapterPosition-1)>=0) {
                  // Items are cast to ChatMessageVM without a check, so this child list must hold
                  // only those view models.
                  val currentMessage = (adapter.getItem(adapterPosition) as com.app.dream11.chat.viewmodels.ChatMessageVM).iMessage
                  if (currentMessage is com.app.dream11.chat.models.ChatAdminMessage || currentMessage is com.app.dream11.chat.interfaces.IAdminTemplateMessage
                      || currentMessage is com.app.dream11.chat.models.UnsupportedMessage) {
                    //admin, template and unsupported messages always get the different-senders offset
                    outRect.top  = spaceBetweenDifferentSenders
                  } else {
                    val previousMessage = (adapter.getItem(adapterPosition-1) as com.app.dream11.chat.viewmodels.ChatMessageVM).iMessage
                    if(currentMessage.senderId.equals(previousMessage.senderId)){
                      outRect.top = spaceBetweenSameSenders
                    } else {
                      outRect.top = spaceBetweenDifferentSenders
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
