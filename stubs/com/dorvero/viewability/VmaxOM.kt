// Stand-in for the ad SDK's Open Measurement viewability module (the OM SDK is not in the repo or
// served): a plain module whose sessions measure nothing; only the members this app calls.
package com.dorvero.viewability

import android.content.Context
import com.dorvero.ng.enums.AdViewabilityType
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability
import com.dorvero.ng.interfaces.viewability.VmaxViewability

object VmaxOM : VmaxViewability {
    override fun initialize(context: Context) {
    }

    override fun getAdViewability(context: Context, type: AdViewabilityType): VmaxAdViewability =
        object : VmaxAdViewability {
            override fun startSession(meta: VmaxVastViewabilityMeta?) {
            }

            override fun recordAdEvent(event: String) {
            }

            override fun endSession() {
            }
        }
}
