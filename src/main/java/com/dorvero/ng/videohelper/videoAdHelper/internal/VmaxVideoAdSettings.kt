/*
 * Gathers the options for one video ad into a single settings object: replay, muting at start, ad
 * type, start and viewability switches, event listeners and views reported as obstructions.
 * Callers chain Builder methods and then call build, which passes the builder's current values to
 * the private constructor, so build is the only way to create settings.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.view.View
import com.dorvero.ng.interfaces.VmaxEndCard.VmaxEndCardListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd.VmaxVideoRefreshListener

/**
 * Only muteWhenStart is a var, so it alone can change after build; the nullable Booleans can be
 * null only if a caller assigned null to the builder property.
 */
class VmaxVideoAdSettings private constructor(
    val enableReplay: Boolean?,
    var muteWhenStart: Boolean?,
    val isInterstitialAd: Boolean,
    val isRewardedAd: Boolean,
    val disableImmediateVideoStart: Boolean,
    val disableViewability: Boolean?,
    val listener: VmaxMediaAdEventListener?,
    val endCardListener: VmaxEndCardListener?,
    val vmaxVideoRefreshListener: VmaxVideoRefreshListener?,
    val developerObstructionViewList: List<View>?
) {
    /**
     * Each flag starts false and each listener or list starts null; the flag methods only ever set
     * true, so turning a flag off needs direct assignment to its public property.
     */
    data class Builder(
        var enableReplay: Boolean? = false,
        var muteWhenStart: Boolean? = false,
        var isInterstitialAd: Boolean = false,
        var isRewardedAd: Boolean = false,
        var disableImmediateVideoStart: Boolean = false,
        var disableViewability: Boolean? = false,
        var listener: VmaxMediaAdEventListener? = null,
        var endCardListener: VmaxEndCardListener? = null,
        var vmaxVideoRefreshListener: VmaxVideoRefreshListener? = null,
        var developerObstructionViewList: List<View>? = null
    ) {
        fun enableReplay() = apply { enableReplay = true }

        fun isInterstitialAd() = apply { isInterstitialAd = true }

        fun isRewardedAd() = apply { isRewardedAd = true }

        fun disableImmediateVideoStart() = apply { disableImmediateVideoStart = true }

        fun disableViewability() = apply { disableViewability = true }

        // Chainable variants next to the plain property setters
        fun setEndCardListener(listener: VmaxEndCardListener?) = apply { this.endCardListener = listener }

        /**
         * Fills the field named listener, which build passes on as the settings' listener.
         */
        fun setmediaEventListener(listener: VmaxMediaAdEventListener?) = apply { this.listener = listener }

        fun setVmaxVideoRefreshListener(vmaxVideoRefreshListener: VmaxVideoRefreshListener?) =
            apply { this.vmaxVideoRefreshListener = vmaxVideoRefreshListener }

        fun setObstructionViewList(developerObstructionViewList: List<View>?) =
            apply { this.developerObstructionViewList = developerObstructionViewList}

        fun muteWhenStart() = apply { muteWhenStart = true }

        /**
         * Values are read at call time, so later builder changes leave built settings alone,
         * though the obstruction list is the same object.
         */
        fun build() = VmaxVideoAdSettings(
            enableReplay,
            muteWhenStart,
            isInterstitialAd,
            isRewardedAd,
            disableImmediateVideoStart,
            disableViewability,
            listener,
            endCardListener,
            vmaxVideoRefreshListener,
            developerObstructionViewList
        )
    }
}
