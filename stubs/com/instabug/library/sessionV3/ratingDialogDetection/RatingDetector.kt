// Stand-in for Instabug's RatingDetector (SDK code, not served): the activity events the session
// lifecycle observer passes on for rating-dialog detection, by activity simple name.
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

interface RatingDetector {
    fun onActivityCreated(activity: Activity)

    fun onActivityResumed(activityName: String?)

    fun onActivityDestroyed(activityName: String?)
}
