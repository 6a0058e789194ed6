package com.dorvero.viewability

import android.view.View
import com.dorvero.viewability.model.FriendlyObstructionModel

/** What a viewability session of a video ad needs: its player view, timing and verifications. */
class VmaxVastViewabilityMeta {
    var playerView: View? = null
    var duration: Long? = null
    var delay: Long? = null
    val trackingParamsList: MutableList<TrackingParamsModel> = ArrayList()
    var friendlyObstructions: List<FriendlyObstructionModel>? = null
}
