package com.alneren.video

import util.Callback

class FCVideoPlayer {
    /**
     * Callback that does nothing, for callers that must pass one but need no reply.
     */
    class EmptyCallback internal constructor() : Callback {
        override fun onCallback() {}

    }
}
