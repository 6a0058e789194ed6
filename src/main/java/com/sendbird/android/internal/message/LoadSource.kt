/*
 * Records where messages were loaded from; API and chunk-backed cache loads count as continuous.
 */
package com.sendbird.android.internal.message

internal sealed class LoadSource {
    val isContinuous: Boolean
        get() = this is Api || (this is Cache && fromChunk)
    data class Cache(val fromChunk: Boolean) : LoadSource()
    object Api : LoadSource()
}
