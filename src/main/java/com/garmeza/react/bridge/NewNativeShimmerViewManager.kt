/*
 * Registers NativeShimmerView with React Native under the name NewNativeShimmerView. Only the
 * animating, direction and tilt props reach the view's shimmerBuilder, and each is followed by
 * invalidateShimmer. The colour and corner radius props have empty setters, so any values passed
 * for them never reach the view.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {
    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }

    /**
     * This is the name that JavaScript uses to look up the native component, so it must match the
     * component name on the JavaScript side.
     */
    override fun getName(): String {
        return "NewNativeShimmerView"
    }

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

    /**
     * When the prop is cleared, React Native passes the annotation's defaultFloat of 0 to this
     * setter.
     */
    @ReactProp(name = "tilt", defaultFloat = 0.0f)
    fun setTilt(view: NativeShimmerView, tilt: Float = 0.0f) {
        view.shimmerBuilder.setTilt(tilt)
        view.invalidateShimmer()
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String?) {
        // noop - ignored by this view manager.
    }

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String?) {
        // noop - ignored by this view manager.
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, radius: Int) {
        // noop - ignored by this view manager.
    }
}
