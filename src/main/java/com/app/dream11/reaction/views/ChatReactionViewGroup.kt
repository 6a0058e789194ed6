/*
 * Shows a row of chat reaction buttons as a popup above or below a touch point. showAt records the
 * touch's raw screen point as the anchor and stores the alignment. It then reruns onSizeChanged so
 * the row is placed for that point, makes it visible and animates it in. onSizeChanged picks the x
 * position from the alignment and the y position from the anchor, the margins and the gap. Call
 * setAddVerticalOffset before showAt for it to affect placement.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import `in`.picksgame.R
import kotlin.math.max
import kotlin.math.roundToInt
import common.ReactionVisibility
import reactions.ReactionsConfig

internal class ChatReactionViewGroup(
    context: Context,
    config: ReactionsConfig,
    private val leftOffset: Int,
    private val rightOffset: Int,
    private val bottomMargin: Int,
    private val topOffset: Int
) : ReactionViewGroup(context, config, leftOffset, bottomMargin, topOffset) {

    override val contentHeight = 0
    private var alignment = ChatReactionAlignment.LEFT
    private val verticalGap = resources.getDimensionPixelOffset(R.dimen.vertical_gap_reaction)
    private var addVerticalOffset = true
    private val reactionPadding = context.resources.getDimensionPixelSize(2131165384)

    /**
     * Top padding stays zero while the other sides are padded, and clipToPadding is off so content
     * may draw into the padding.
     */
    init {
        val padding = resources.getDimensionPixelSize(2131165384)
        setPadding(
            padding,
            0,
            padding,
            padding
        )
        clipToPadding = false
        setOnTouchListener(null)
        setPositioningEnabled(false)
    }

    /**
     * The background is sized to the whole reaction row and is added to this group before the
     * reaction views, so it sits first in child order.
     */
    override val backgroundView: View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(reactionsWidth(), backgroundHeight())
        setBackgroundResource(R.drawable.bg_chat_reaction)
        id = -181203708
        elevation = resources.getDimensionPixelSize(R.dimen.chat_reaction_view_elevation).toFloat()
        addView(this)
    }
    /**
     * Each reaction click is forwarded to whatever listener reactionListener() returns at click
     * time, and nothing happens if it is null.
     */
    override val reactions = config.reactions().map { reaction ->
        ChatReactionView(context, reaction) {
            reactionListener()?.invoke(it)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(reactionSize(), reactionSize())
            setPadding(reactionPadding, reactionPadding, reactionPadding, reactionPadding)
            id = reaction.id.hashCode()
            addView(this)
        }
    }.toList()

    /**
     * Example for x: with w=1000 and reactionsWidth()=600, CENTER gives 200 and RIGHT with
     * rightOffset=40 gives 360. Both are clamped at 0 when the row is wider than the view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val horizontalOffsetAdjustmentReference = leftOffset
        val x = when (alignment) {
            ChatReactionAlignment.LEFT -> horizontalOffsetAdjustmentReference
            ChatReactionAlignment.CENTER -> max(0, (w - reactionsWidth()) / 2)
            ChatReactionAlignment.RIGHT -> max(
                0,
                w - reactionsWidth() - rightOffset
            )
        }

        setHorizontalPosition(x)
        // initial position
        setVerticalPosition(anchorPoint().y - bottomMargin - backgroundHeight())

        // Example, assuming currentY() reports the value just set: anchor y=100, bottomMargin=20
        // and backgroundHeight()=100 give a start of -20. That is under 100, so the row moves
        // below the anchor at 80+verticalGap. With anchor y=500 the start is 380, which usually
        // lands in the else branch and is lifted by verticalGap.
        when {
            currentY() < backgroundHeight() -> {
                // show below
                setVerticalPosition(
                    anchorPoint().y + verticalGap - bottomMargin
                )
            }
            addVerticalOffset &&
                currentY() < backgroundHeight() + verticalGap -> {
                setVerticalPosition(topOffset)
            }
            else -> {
                setVerticalPosition(currentY() - verticalGap)
            }
        }
    }

    fun setAddVerticalOffset(enabled: Boolean) {
        this.addVerticalOffset = enabled
    }

    /**
     * Raw coordinates are screen-relative, so the anchor is in screen space, not view space.
     */
    fun showAt(event: MotionEvent, alignment: ChatReactionAlignment) {
        setPosition(Point(event.rawX.roundToInt(), event.rawY.roundToInt()))
        setAnchor(currentPosition())
        this.alignment = alignment

        // reset to redo the calculations for the new event position
        onSizeChanged(
            width, height,
            width, height
        )

        visibility = View.VISIBLE

        // animate the appearance
        animateTo(ReactionVisibility.State.Show(backgroundHeight() to 0))
    }
}
