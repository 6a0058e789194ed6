/*
 * Hosts an overlay that shows a reaction picker at a touch point and reports the chosen reaction
 * or a dismissal. Setting availableReactions builds the ChatReactionViewGroup once, from a config
 * and dimension resources. showReactions makes the overlay visible and places the picker using the
 * touch event, and hideReaction dismisses it. The isShowing flag guards both calls, so repeated
 * shows or hides do nothing.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.reaction.views.ChatReactionViewGroup
import o.ReactionConfigFactory
import o.ReactionModel

class ChatReactionOverlayView : FrameLayout {
  private var view: ChatReactionViewGroup? = null
  private var isShowing: Boolean = false

  var overlayListener: IChatReactionOverlayListener? = null
  var availableReactions: List<ReactionModel>? = null
    set(value) {
      field = value
      setReactionsPopup()
    }

  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    viewDataBinding =
      DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.event_reaction_overlay, null, false)
    addView(viewDataBinding?.root)
  }

  /**
   * The picker calls this when it dismisses itself. Unlike hideReaction, it neither dismisses the
   * picker nor notifies overlayListener.
   */
  val viewDismissListener: (() -> Unit) = {
    if (isShowing) {
      isShowing = false
      this.visibility = View.GONE
    }
  }

  /**
   * A null selection counts as a user dismissal and hides with dismissedByUser true. A real
   * reaction first calls userReacted, then hides with dismissedByUser false. The listener always
   * returns true.
   */
  val reactionSelectedListener: (ReactionModel?) -> Boolean = {
    if (it != null) {
      overlayListener?.userReacted(it)
    }
    hideReaction(notifyListener = true, dismissedByUser = it == null)
    true
  }
  private var viewDataBinding: ViewDataBinding? = null

  private fun setReactionsPopup() {
    val reactionList = availableReactions
    if (reactionList != null && reactionList.isNotEmpty() && view == null) {
      val config = ReactionConfigFactory.create(context,
        reactionList
      ) {
        itemWidth = this.context.resources.getDimensionPixelSize(R.dimen.reaction_item_height)
        itemHeight = this.context.resources.getDimensionPixelSize(R.dimen.reaction_item_height)
        spacing = this.context.resources.getDimensionPixelSize(R.dimen.reaction_item_spacing)
        isFlipEnabled = false
        setCenterAligned(true)
      }
      val rect = Rect()
      // The top of the visible window frame is added to the title height to give the picker's top
      // offset.
      this.getWindowVisibleDisplayFrame(rect)
      view = ChatReactionViewGroup(
        context,
        config,
        context.resources.getDimensionPixelSize(R.dimen.event_reaction_view_group_height),
        context.resources.getDimensionPixelSize(R.dimen.event_reaction_view_group_width),
        resources.getDimensionPixelSize(R.dimen.reaction_popup_title_height) + rect.top,
        resources.getDimensionPixelSize(R.dimen.reaction_popup_bubble_view_resource_id)
      )
      view?.layoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
      )

      val backgroudView = view!!
      backgroudView.setReactionSelectedListener(reactionSelectedListener)
      addView(backgroudView)
      backgroudView.setDismissListener(viewDismissListener)
      // A tap on the overlay outside the picker hides it and is reported as a dismissal by the
      // user.
      setOnClickListener {
        hideReaction(notifyListener = true, dismissedByUser = true)
      }
    }
  }

  fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
    if (isShowing)
      return
    this.visibility = View.VISIBLE
    // isShowing is set only when a picker exists to show.
    view?.let {
      isShowing = true
      it.showAt(event, alignment)
    }
  }

  fun setAddVerticalOffset(offset: Boolean) {
    view?.setAddVerticalOffset(offset)
  }

  fun hideReaction(notifyListener: Boolean, dismissedByUser: Boolean = false) {
    if (!isShowing)
      return

    view?.dismiss()
    isShowing = false
    this.visibility = View.GONE
    // overlayListener is notified last, after the picker is dismissed and the overlay is hidden.
    if (notifyListener)
      overlayListener?.onOverlayDismissed(dismissedByUser)
  }
}
