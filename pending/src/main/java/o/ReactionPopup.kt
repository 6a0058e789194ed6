/*
 * A full-screen popup window that is also the touch listener for a view, showing a reaction picker
 * over it. onTouch routes events: while the popup shows, they go to the ReactionViewGroup;
 * otherwise the popup opens either at once or, with useGestures set, only on a long press.
 * GroupFactory builds the group on first use and reads config and onReactionSelected at that
 * point. Both lateinit fields must therefore be set before the first show. KeyListener is a
 * selection callback that fires haptic feedback for a non-null key.
 */
package o

import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.app.dream11.reaction.views.ReactionViewGroup

class ReactionPopup(
    context: Context,
) : PopupWindow(), View.OnTouchListener {
    private val container: FrameLayout = FrameLayout(context)

    /**
     * The window matches its parent, so the group, laid out at Gravity.CENTER in the container,
     * sits in the middle of the window.
     */
    init {
        contentView = container
        width = MATCH_PARENT
        height = MATCH_PARENT
    }

    lateinit var config: ReactionConfig

    var useGestures = false

    private var anchorView: View? = null

    lateinit var onReactionSelected: (ReactionKey?) -> Boolean

    var anchorListener: AnchorListener? = null

    /**
     * Built only on first access; if config or onReactionSelected is unset then, an
     * UninitializedPropertyAccessException is thrown.
     */
    private var reactionGroupLazy: Lazy<ReactionViewGroup> = lazy(GroupFactory(context, this))
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            showAtAnchor(e)
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN marks the view pressed; every later event, MOVE included, clears it.
        v.isPressed = event.action == MotionEvent.ACTION_DOWN
        // Parents such as scroll containers may not intercept during DOWN and MOVE, and get
        // interception back on UP or CANCEL.
        v.parent.requestDisallowInterceptTouchEvent(
            MotionEvent.ACTION_MOVE == event.action || event.action == MotionEvent.ACTION_DOWN
        )

        // While showing, the group's own result is returned; otherwise the event is always
        // reported as consumed.
        return if (isShowing) {
            reactionGroup.onTouchEvent(event)
        } else {
            if (useGestures) {
                gestureDetector.onTouchEvent(event)
            } else {
                showAtAnchor(event)
            }
            true
        }
    }

    // Created on first use; receives the touch events while the popup is showing
    private val reactionGroup: ReactionViewGroup
        get() = reactionGroupLazy.value

    private fun showAtAnchor(event: MotionEvent) {
        val anchor = anchorView
        // The isShowing guard stops a second DOWN or long press from showing the window twice;
        // nothing happens while anchorView is null.
        if (anchor != null && !isShowing) {
            // The window is shown first; the following reactionGroup access may be the one that
            // builds the group and adds it to the container.
            this.showAtLocation(anchor, Gravity.CENTER, 0, 0)
            reactionGroup.show(event, anchor)
        }
    }

    private fun performHapticFeedback() {
        try {
            // Any exception from reading config or from the haptic call is only printed, so
            // selection handling carries on.
            if (config.isHapticsEnabled) anchorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // The group exists only once the popup was shown; a popup never shown only dismisses itself.
        if (reactionGroupLazy.isInitialized()) reactionGroup.dismiss()
        super.dismiss()
    }

    class GroupFactory(private val context: Context, val popup: ReactionPopup) : Function0<ReactionViewGroup> {
        override fun invoke(): ReactionViewGroup {
            // Values from context.dp are truncated to Int before being passed to the group as
            // padding, normal size and selected size.
            val popupPadding = context.dp(12f).toInt()
            val standardSize = context.dp(32f).toInt()
            val selectedSize = context.dp(44f).toInt()

            val viewGroup = ReactionViewGroup(context, popup.config, popupPadding, standardSize, selectedSize)

            // Apply layout param: need to position the ViewGroup in the center
            viewGroup.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)

            // The current onReactionSelected is captured here, so replacing that field later does
            // not reach a group already built.
            viewGroup.setReactionSelectedListener(popup.onReactionSelected)
            // Add ViewGroup to the root view
            popup.container.addView(viewGroup)

            // Dismiss the popup when the view group asks for it
            viewGroup.setDismissListener { popup.dismiss() }
            return viewGroup
        }

    }

    class KeyListener(val popup: ReactionPopup) : Function1<ReactionKey?, Boolean> {
        override fun invoke(key: ReactionKey?): Boolean {
            // A null key means nothing was chosen: no haptics, yet true is still returned.
            if (key != null) {
                popup.performHapticFeedback()

                popup.anchorListener?.let {
                    if (popup.useGestures) {
                    }
                }
            }
            return true
        }
    }
}
