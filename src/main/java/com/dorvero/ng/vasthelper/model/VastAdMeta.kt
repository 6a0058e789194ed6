package com.dorvero.ng.vasthelper.model

/** What the VAST chain (inline ad plus every wrapper walked) says about one ad. */
class VastAdMeta {
    var adId: String? = null
    var adTitle: String? = null
    var adSystem: String? = null
    var adDescription: String? = null
    /** Milliseconds. */
    var adDuration: Long = 0
    /** Milliseconds; -1 when the ad can't be skipped. */
    var skipOffset: Long = -1
    var mediaFiles: List<MediaFiles>? = null
    var mTrackingEvents: MutableList<TrackingEvent>? = ArrayList()
    var mImpressionUrls: MutableList<String>? = ArrayList()
    var mClickThroughUrl: String? = null
    var mClickTrackingUrls: MutableList<String>? = ArrayList()
    var companionAds: MutableList<Companion> = ArrayList()
    var vastDeepLinkUrl: String? = null
    var omTrackerParams: MutableList<OmTrackerParams?> = ArrayList()
    var mErrorUrls: MutableList<String>? = ArrayList()
}
