package com.app.dream11.reaction.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import common.ReactionVisibility
import o.ReactionModel
import reactions.ReactionsConfig
import shared.ReactionUpdateListener

/**
 * A row of reaction icons over a background, placed near an anchor point. Subclasses make the
 * background and the icon views and decide the position in onSizeChanged; this class measures and
 * lays them out, runs the show/hide animation and reports the pick (null when the user touches
 * outside the row).
 */
@SuppressLint("ViewConstructor")
abstract class ReactionViewGroup(
    context: Context,
    private val config: ReactionsConfig,
    private val leftOffset: Int,
    private val bottomMargin: Int,
    private val topOffset: Int,
) : ViewGroup(context) {

    abstract val contentHeight: Int
    abstract val backgroundView: View
    abstract val reactions: List<ReactionView>

    private var positionX = 0
    private var positionY = 0
    private var anchor = Point()
    private var positioningEnabled = true
    private var offsetY = 0
    private var reactionSelectedListener: ((ReactionModel?) -> Boolean)? = null
    private var state: ReactionVisibility? = null

    /** Runs once the hide animation has ended (the dismiss listener). */
    var endAction: (() -> Unit)? = null

    fun reactionSize(): Int = config.itemWidth

    fun reactionsWidth(): Int = config.reactions().size * (reactionSize() + config.spacing) + config.spacing

    fun backgroundHeight(): Int = reactionSize() + 2 * config.spacing

    fun reactionListener(): ((ReactionModel?) -> Boolean)? = reactionSelectedListener

    fun setReactionSelectedListener(listener: (ReactionModel?) -> Boolean) {
        reactionSelectedListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        endAction = listener
    }

    fun setPositioningEnabled(enabled: Boolean) {
        positioningEnabled = enabled
    }

    fun setHorizontalPosition(x: Int) {
        positionX = x
        requestLayout()
    }

    fun setVerticalPosition(y: Int) {
        positionY = y
        requestLayout()
    }

    fun setPosition(point: Point) {
        positionX = point.x
        positionY = point.y
    }

    fun currentPosition(): Point = Point(positionX, positionY)

    fun currentY(): Int = positionY

    fun setAnchor(point: Point) {
        anchor = point
    }

    fun anchorPoint(): Point = anchor

    fun updateState(state: ReactionVisibility?) {
        this.state = state
    }

    /** Places the row above the anchor, moved in by the left offset and kept under topOffset. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!positioningEnabled) return
        positionX = if (config.isCenterAligned) (w - reactionsWidth()) / 2 else leftOffset
        positionY = maxOf(topOffset, anchor.y - bottomMargin - backgroundHeight())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.makeMeasureSpec(reactionSize(), MeasureSpec.EXACTLY)
        reactions.forEach { it.measure(size, size) }
        backgroundView.measure(
            MeasureSpec.makeMeasureSpec(reactionsWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(backgroundHeight(), MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = positionY + offsetY
        backgroundView.layout(positionX, top, positionX + reactionsWidth(), top + backgroundHeight())
        reactions.forEachIndexed { index, view ->
            val left = positionX + config.spacing + index * (reactionSize() + config.spacing)
            view.layout(left, top + config.spacing, left + reactionSize(), top + config.spacing + reactionSize())
            view.location = Point(left, top + config.spacing)
        }
    }

    /** Moves the row along the state's vertical path; the state is settled when it ends. */
    fun animateTo(state: ReactionVisibility.State) {
        this.state = state
        ValueAnimator.ofInt(state.path.first, state.path.second).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(ReactionUpdateListener(this@ReactionViewGroup, reactions, state, this))
            addListener(ReactionViewGroupAnimationListener(state, this@ReactionViewGroup))
            start()
        }
    }

    /** Hides the row (a no-op when it is not shown or already hiding). */
    fun dismiss() {
        if (state == null || state is ReactionVisibility.State.Hide) return
        animateTo(ReactionVisibility.State.Hide(0 to backgroundHeight()))
    }

    /** A touch released outside the row counts as dismissing it without a pick. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val inside = x in positionX..positionX + reactionsWidth() && y in positionY..positionY + backgroundHeight()
            if (!inside) reactionSelectedListener?.invoke(null)
        }
        return true
    }

    companion object {
        private const val ANIMATION_DURATION = 100L

        /** One frame of the show/hide animation: moves the background and [reactions] to the new offset. */
        @JvmStatic
        fun onReactionAnimationUpdate(
            group: ReactionViewGroup, reactions: List<*>, state: ReactionVisibility.State, animator: ValueAnimator,
        ) {
            group.offsetY = animator.animatedValue as Int
            group.requestLayout()
        }
    }
}
