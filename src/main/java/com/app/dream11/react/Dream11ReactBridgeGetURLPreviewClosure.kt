/*
 * Copies the title, description, imageUrl, host and url of a URL preview model into a new React
 * map under those same keys, then resolves the held promise with it.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import o.UrlPreviewModel

class Dream11ReactBridgeGetURLPreviewClosure(private val callback:Promise):(UrlPreviewModel)->Unit {
    override fun invoke(p1: UrlPreviewModel) {
        val result = WritableNativeMap()
        result.putString("title", p1.title)
        result.putString("description", p1.description)
        result.putString("imageUrl", p1.imageUrl)
        result.putString("host", p1.host)
        result.putString("url", p1.url)
        callback.resolve(result)
    }
}
