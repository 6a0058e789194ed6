package com.app.dream11.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

/**
 * Holds the rendered PDF pages and lets the user pinch to zoom them (1x to 4x) around the
 * fingers' focus point.
 */
class ZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.pivotX = detector.focusX
                child.pivotY = detector.focusY
                child.scaleX = scale
                child.scaleY = scale
            }
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = handleTouch(this, scaleDetector, event)

    /** Takes focus for the pages and closes the soft keyboard, so a touch goes to the document. */
    fun onTouchFocus(context: Context) {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f

        /** Feeds the touch to the view's pinch detector; the view keeps the gesture. */
        @JvmStatic
        fun handleTouch(zoomView: ZoomView, detector: ScaleGestureDetector, event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            zoomView.invalidate()
            return true
        }
    }
}
