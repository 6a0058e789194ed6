package com.dorvero.viewability.model

import android.view.View

/** A view allowed over the ad, with its purpose and an optional reason. */
class FriendlyObstructionModel {
    var obstructingView: View? = null
    var purpose: ObstructionPurpose? = null
    var reason: String? = null
}
