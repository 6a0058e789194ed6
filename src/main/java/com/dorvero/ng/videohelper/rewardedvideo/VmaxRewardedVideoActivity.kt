/*
 * Activity that shows the rewarded ad held by VmaxRewardedVideo in a black full-screen frame.
 * onCreate hands the frame to the helper; pause and resume go on to the helper; a back press tells
 * the listener, then closes the helper before the activity finishes. A broadcast carrying the
 * CloseAd action name also ends it.
 */
package com.dorvero.ng.videohelper.rewardedvideo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

/** Full-screen host of a rewarded video ad: shows the ad's helper and passes back presses on. */
class VmaxRewardedVideoActivity : Activity() {
    private var container: FrameLayout? = null

    /** Finishes the activity when the ad says it closed. */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts on the same action with another or no Action_Name extra are ignored.
            if (intent?.getStringExtra("Action_Name") == "CloseAd") finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = FrameLayout(this)
        frame.setBackgroundColor(Color.BLACK)
        setContentView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container = frame
        val rewarded = VmaxRewardedVideo.getInstance()
        val helper = rewarded?.vmaxVideoAdHelper
        // Without a helper there is nothing to show, so the activity ends before the receiver is
        // registered.
        if (helper == null) {
            finish()
            return
        }
        val filter = IntentFilter("com.dorvero.REWARDED_AD_BROADCAST")
        // Android 13 added the export flag; not exported means only broadcasts from this app reach
        // the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(closeReceiver, filter)
        // The layout id is passed as stored, which is -1 when none was set.
        helper.show(frame, rewarded.outstreamVideoLayout)
    }

    override fun onDestroy() {
        try {
            unregisterReceiver(closeReceiver)
        } catch (e: IllegalArgumentException) {
            // never registered
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The helper is looked up again in the holder each time, so whichever helper is stored now
        // gets the call.
        VmaxRewardedVideo.getInstance()?.vmaxVideoAdHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        VmaxRewardedVideo.getInstance()?.vmaxVideoAdHelper?.resume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The listener hears the back press before the helper is closed and the activity finishes.
        VmaxRewardedVideo.getInstance()?.activityBackPressedListener?.onActivityBackPressed()
        VmaxRewardedVideo.getInstance()?.vmaxVideoAdHelper?.close()
        super.onBackPressed()
    }
}
