package com.dorvero.ng.vasthelper.model

import com.dorvero.ng.interfaces.VmaxVastAdEventInterface

/** One playable ad of a VAST pod: media to play, skip delay, companions and its event tracker. */
class VmaxEachAd {
    var mediaUrl: String? = null
    var mediaType: String? = null
    /** Milliseconds; -1 when not skippable. */
    var skipDelay: Long = -1
    var companionList: List<Companion>? = null
    var vmaxVastAdEventInterface: VmaxVastAdEventInterface? = null
}
