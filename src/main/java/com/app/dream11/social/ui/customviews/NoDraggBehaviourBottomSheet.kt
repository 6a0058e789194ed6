package com.app.dream11.social.ui.customviews

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour the user cannot drag: touches and nested scrolls on the sheet are not
 * taken as drags, so the sheet only moves when the code changes its state.
 */
class NoDraggBehaviourBottomSheet : BottomSheetBehavior<View>() {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = false

    companion object {
        /** The behaviour set on [view]'s layout params (one of these after BaseBottomSheetDialog sets it). */
        fun from(view: View): BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
    }
}
