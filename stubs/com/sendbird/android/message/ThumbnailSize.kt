// Stand-in for the chat SDK's public ThumbnailSize (not served): the largest width and height of a
// thumbnail the server makes for an uploaded image.
package com.sendbird.android.message

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int) {
    override fun equals(other: Any?): Boolean = other is ThumbnailSize && other.maxWidth == maxWidth && other.maxHeight == maxHeight
    override fun hashCode(): Int = maxWidth * 31 + maxHeight
    override fun toString(): String = "ThumbnailSize(maxWidth=$maxWidth, maxHeight=$maxHeight)"
}
