/*
 * Exposes NativeShimmerView to React Native as a view group and maps JavaScript props onto it.
 * React Native creates each view through createViewInstance and then calls the annotated setters
 * whenever a prop changes. Each setter writes one setting into the view's shimmerBuilder or corner
 * configuration and then calls invalidateShimmer so the new setting is applied to the view.
 */
package com.garmeza.react.bridge

import android.graphics.Color

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NativeShimmerViewManager(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {
    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }

    override fun getName(): String {
        return "NativeShimmerView"
    }

    /**
     * When the prop is cleared, React Native calls this setter with the default true, so auto
     * start is turned back on rather than left off.
     */
    @ReactProp(name = "animating", defaultBoolean = true)
    fun setAnimating(view: NativeShimmerView, animating: Boolean) {
        view.shimmerBuilder.setAutoStart(animating)
        view.invalidateShimmer()
    }

    @ReactProp(name = "direction", defaultInt = 0)
    fun setDirection(view: NativeShimmerView, direction: Int) {
        view.shimmerBuilder.setDirection(direction)
        view.invalidateShimmer()
    }

    @ReactProp(name = "tilt", defaultFloat = 0.0f)
    fun setTilt(view: NativeShimmerView, tilt: Float = 0.0f) {
        view.shimmerBuilder.setTilt(tilt)
        view.invalidateShimmer()
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String?) {
        // A null colour returns early and keeps whatever base colour was set before. A string that
        // Color.parseColor cannot read throws IllegalArgumentException before the builder is
        // touched.
        if (color == null) return
        val baseColor = Color.parseColor(color)
        view.shimmerBuilder.setBaseColor(baseColor)
        view.invalidateShimmer()
    }

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String?) {
        if (color == null) return
        val highlightColor = Color.parseColor(color)
        view.shimmerBuilder.setHighlightColor(highlightColor)
        view.invalidateShimmer()
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, radius: Int) {
        view.cornerConfig().setCornerRadius(0, radius)
        view.invalidateShimmer()
    }
}
