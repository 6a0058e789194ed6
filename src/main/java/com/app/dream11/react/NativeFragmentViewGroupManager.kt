package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

/**
 * Base of view managers whose React view hosts native fragment content in a [NativeFrameLayout].
 */
abstract class NativeFragmentViewGroupManager(
    protected val reactContext: ReactApplicationContext
) : ViewGroupManager<NativeFrameLayout>() {

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        return NativeFrameLayout(themedReactContext)
    }

    /** The native content lays itself out; React does not size the children. */
    override fun needsCustomLayoutForChildren(): Boolean = true
}
