package com.app.dream11.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.tan

/**
 * A frame layout that draws itself as a slanted bar: a parallelogram whose ends lean by the set
 * angle (in degrees, 0 gives a rectangle), filled with the set paint; children draw on top.
 */
open class SlantView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var slantAngle = 0
    private var slantPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val path = Path()

    init {
        setWillNotDraw(false)
    }

    fun setAngle(angle: Int) {
        slantAngle = angle
        invalidate()
    }

    fun setPaint(paint: Paint) {
        slantPaint = paint
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val offset = (h * tan(Math.toRadians(slantAngle.toDouble()))).toFloat().coerceIn(0f, w / 2)
        path.reset()
        path.moveTo(offset, 0f)
        path.lineTo(w, 0f)
        path.lineTo(w - offset, h)
        path.lineTo(0f, h)
        path.close()
        canvas.drawPath(path, slantPaint)
        super.onDraw(canvas)
    }
}
