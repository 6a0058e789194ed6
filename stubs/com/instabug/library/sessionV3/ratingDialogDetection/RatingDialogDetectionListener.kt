// Stand-in for Instabug's RatingDialogDetectionListener (SDK code, not served): activity events the
// rating-dialog detector follows.
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

interface RatingDialogDetectionListener {
    fun onSessionStart(activityClassName: String?)

    fun onSessionStop(activityClassName: String?)

    fun onActivityResumed(activity: Activity)
}
