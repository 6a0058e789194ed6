package com.app.dream11.model

/** A tour (series) a match belongs to: its id and name. */
class Tours {
    var tourId: Int = 0
    var tourName: String? = null
}
