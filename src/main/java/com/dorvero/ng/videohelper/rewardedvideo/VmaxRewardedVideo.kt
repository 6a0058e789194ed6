/*
 * Process-wide holder through which the code that loads a rewarded ad passes its helper, layout id
 * and back-press listener to the activity that shows it. getInstance returns the same instance
 * each time, and values stay until reset or replaced, so the activity reads whatever was set last.
 */
package com.dorvero.ng.videohelper.rewardedvideo

import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.videohelper.VmaxAdRewardedVideo

/** Hands the rewarded ad being shown (helper, layout, back-press listener) to its activity. */
class VmaxRewardedVideo private constructor() {
    var vmaxVideoAdHelper: VmaxAdHelper? = null
        private set
    /**
     * -1 stands for no layout set; reset restores it.
     */
    var outstreamVideoLayout: Int = -1
        private set
    var activityBackPressedListener: VmaxAdRewardedVideo.ActivityBackPressedListener? = null
        private set

    fun reset() {
        vmaxVideoAdHelper = null
        outstreamVideoLayout = -1
        activityBackPressedListener = null
    }

    fun setVmaxVideoAdHelper(helper: VmaxAdHelper?) {
        vmaxVideoAdHelper = helper
    }

    fun setOutstreamVideoLayout(layout: Int) {
        outstreamVideoLayout = layout
    }

    fun setActivityBackPressedListener(listener: VmaxAdRewardedVideo.ActivityBackPressedListener?) {
        activityBackPressedListener = listener
    }

    companion object {
        private var instance: VmaxRewardedVideo? = null

        /**
         * Synchronized, so concurrent first calls still create only one instance; it never returns
         * null despite the nullable type.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): VmaxRewardedVideo? {
            if (instance == null) instance = VmaxRewardedVideo()
            return instance
        }
    }
}
