// Stand-in for the GIF picker SDK's search grid callback (not served): scrolls and cell gestures the
// grid reports to the app.
package com.giphy.sdk.ui.views

interface GPHSearchGridCallback {
    fun didScroll(dx: Int, dy: Int)

    fun didTapUsername(username: String)

    fun didLongPressCell(gifView: GifView)
}
