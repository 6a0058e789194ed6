// Stand-in for the ad SDK's Google Ad Manager (IMA) video ad format, which is not in the repo and
// needs the unserved IMA SDK: a plain ad that never fills; only the members this app calls.
package com.dorvero.vmaxgamvideohelper

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo

class VmaxAdGamVideoExo : VmaxAd {
    private var adInfo: VmaxAdInfo? = null

    override fun prepare(context: Context, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener) {
        adInfo = vmaxAdInfo
        vmaxAdListener.onLoadFailure(this, VmaxCoreError(1000, "GAM video ads are not available"))
    }

    override fun render(container: ViewGroup, layout: Int) {
    }

    override fun close() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun getAdMarkup(): String? = null

    override fun getVmaxAdInfo(): VmaxAdInfo? = adInfo

    override fun getVmaxEventTracker(): VmaxEventTracker? = null

    companion object {
        /** No ad format is claimed, so the registry never picks this class. */
        @JvmStatic
        fun getSignatures(): Array<String> = emptyArray()
    }
}
