/*
 * Paints a moving gradient band over a container's children. The three-stop gradient (base,
 * highlight, base) is rebuilt on size change and in invalidateShimmer. A repeating one-second
 * animator moves the band each frame by translating the shader's local matrix, then paints a
 * rounded rectangle over the children. The animator starts on attach when autoStart is set and is
 * cancelled on detach. Changes made through shimmerBuilder only take effect at the next
 * invalidateShimmer.
 */
package com.garmeza.react.bridge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.FrameLayout

/**
 * A container that draws a moving highlight band over its children while loading. The props set
 * through [shimmerBuilder] and [cornerConfig] take effect on [invalidateShimmer].
 */
class NativeShimmerView(context: Context) : FrameLayout(context) {

    /** Shimmer settings: direction 0 left-to-right, 1 top-to-bottom, 2 right-to-left, 3 bottom-to-top. */
    class ShimmerBuilder {
        var autoStart = true
        var direction = 0
        var tilt = 0f
        var baseColor = 0x4CFFFFFF
        /**
         * 0xFFFFFFFF is a Long literal in Kotlin, so toInt() is needed; it yields -1, which is
         * opaque white as ARGB.
         */
        var highlightColor = 0xFFFFFFFF.toInt()

        fun setAutoStart(value: Boolean) = apply { autoStart = value }
        fun setDirection(value: Int) = apply { direction = value }
        fun setTilt(value: Float) = apply { tilt = value }
        fun setBaseColor(value: Int) = apply { baseColor = value }
        fun setHighlightColor(value: Int) = apply { highlightColor = value }
    }

    /** Corner radii (index 0 applies to every corner). */
    class CornerConfig {
        val radii = IntArray(4)

        fun setCornerRadius(index: Int, radius: Int) {
            // Index 0 overwrites all four radii, and indices 1 to 3 set one each. Any index
            // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            if (index == 0) radii.fill(radius) else radii[index] = radius
        }
    }

    val shimmerBuilder = ShimmerBuilder()
    private val corners = CornerConfig()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private val bounds = RectF()
    private var progress = 0f
    /**
     * Each frame stores the animated value (0 to 1) in progress and invalidates the view, so
     * dispatchDraw repaints the band at its new offset.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        // ViewGroups skip their own drawing by default; this clears that flag.
        setWillNotDraw(false)
    }

    fun cornerConfig(): CornerConfig = corners

    val isShimmerRunning: Boolean
        get() = animator.isStarted

    /** Rebuilds the gradient from the current settings and starts or stops the animation. */
    fun invalidateShimmer() {
        updateShader()
        if (shimmerBuilder.autoStart) {
            // Before attach nothing starts here, and onAttachedToWindow starts it instead. A
            // running animator is left alone, so its progress isn't reset.
            if (!animator.isStarted && isAttachedToWindow) animator.start()
        } else {
            animator.cancel()
        }
        invalidate()
    }

    private fun updateShader() {
        // Before layout the width and height are 0; the floor of 1 keeps the gradient's two points
        // distinct until onSizeChanged rebuilds it with the real size.
        val w = width.toFloat().coerceAtLeast(1f)
        val h = height.toFloat().coerceAtLeast(1f)
        // Only directions 1 and 3 are vertical; 0, 2 and any other value use a horizontal
        // gradient.
        val vertical = shimmerBuilder.direction == 1 || shimmerBuilder.direction == 3
        val colors = intArrayOf(shimmerBuilder.baseColor, shimmerBuilder.highlightColor, shimmerBuilder.baseColor)
        paint.shader = if (vertical) {
            LinearGradient(0f, 0f, 0f, h, colors, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, w, 0f, colors, null, Shader.TileMode.CLAMP)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shimmerBuilder.autoStart) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // When stopped or unsized, only the children are drawn.
        if (!animator.isStarted || width == 0 || height == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        // For direction 0 the offset sweeps from -w to +w. With w = 400 at progress 0.25, it is
        // (0.5 - 1) * 400 = -200, moving the highlight from its unshifted x = 200 to x = 0.
        // Directions 2 and 3 sweep the reverse way.
        val offset = when (shimmerBuilder.direction) {
            1 -> (progress * 2 - 1) * h
            2 -> (1 - progress * 2) * w
            3 -> (1 - progress * 2) * h
            else -> (progress * 2 - 1) * w
        }
        shaderMatrix.reset()
        // Tilt rotates the band about the view centre. The postTranslate then shifts it along the
        // sweep axis.
        shaderMatrix.setRotate(shimmerBuilder.tilt, w / 2, h / 2)
        if (shimmerBuilder.direction == 1 || shimmerBuilder.direction == 3) {
            shaderMatrix.postTranslate(0f, offset)
        } else {
            shaderMatrix.postTranslate(offset, 0f)
        }
        paint.shader?.setLocalMatrix(shaderMatrix)
        bounds.set(0f, 0f, w, h)
        // Only radii[0] is drawn, and it is used for every corner.
        val radius = corners.radii[0].toFloat()
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }
}
