/*
 * Acts as a list cell that builds native child views from a binding map and reports bind positions
 * to JS. setBinding reads viewName and tag for each key, then creates a view through ViewCreator
 * using the UIManagerModule fetched at construction. Each created view is stored in views under
 * its key. notifyBindIndex sends onBindIndex with the index, addressed by this cell's id.
 */
package com.garmeza.react.dreamlist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import common.ViewCreator

class DreamListCell(private val reactContext: ReactContext) : FrameLayout(reactContext) {
    var cellBindings: ReadableMap? = null

    var uiManager: UIManagerModule? = null
    val views: MutableMap<String, View> = HashMap()

    init {
        uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
    }

    fun setHeight(cellHeight: Int) {
        // Sets full parent width and a fixed height, replacing any existing layout params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight)
    }

    fun setBinding(binding: ReadableMap) {
        cellBindings = binding
        val viewCreator = ViewCreator(uiManager as UIManagerModule)
        val keys = binding.keySetIterator()
        while (keys.hasNextKey()) {
            val key = keys.nextKey()
            // Each value must be a map, because a null entry throws here.
            val viewBinding = binding.getMap(key)!!
            val className = viewBinding.getString("viewName") ?: ""
            val tag = viewBinding.getInt("tag")
            val view = viewCreator.createView(tag, className)
            // Entries from an earlier binding are not cleared, so reused keys are overwritten and
            // the other entries stay.
            views[key] = view
        }
    }

    fun notifyBindIndex(bindIndex: Int) {
        val args = Arguments.createMap().apply { putInt("index", bindIndex) }
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
                id,
                "onBindIndex",
                args
        )
    }
}
