// Stand-in for Instabug's SessionV3Dependencies (SDK code, not served): builds the v3 session parts the
// callers use. The rating detector feeds the first-commit RatingDialogDetector: the dialog activity's
// resume starts the measure, its destruction ends and reports it.
package com.instabug.library.sessionV3.di

import android.app.Activity
import com.instabug.library.sessionV3.cache.InMemorySessionCacheManager
import com.instabug.library.sessionV3.cache.SessionCacheManager
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.manager.SessionStateManager
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.sessionV3.ratingDialogDetection.DefaultKeyboardListenerProvider
import com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDurationTracker
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.threading.PoolProvider

object SessionV3Dependencies {

    /** A setting kept in the core preferences under [key], [default] until set. */
    fun <T> corePref(key: String, default: T): PreferencesProperty<T> = CoreServiceLocator.corePref(key to default)

    /** The cached v3 sessions. */
    @JvmStatic
    val manager: SessionCacheManager by lazy { InMemorySessionCacheManager() }

    /** Rating-dialog detection switch (on until the features response says otherwise). */
    val ratingDialogConfigs: RatingDialogDetectionConfigs = object : RatingDialogDetectionConfigs {
        @Volatile
        override var isEnabled: Boolean = true
    }

    /** v3 sessions switch (on). */
    val sessionV3Configs: SessionV3Configurations = object : SessionV3Configurations {
        override fun isV3SessionEnabled(): Boolean = true
    }

    val sessionDataProvider: SessionDataProvider = object : SessionDataProvider {
        override fun hasActiveSession(): Boolean =
            SessionV3Manager.isSessionRunning || SessionStateManager.INSTANCE.session != null
    }

    private val ratingDialogDetector by lazy {
        RatingDialogDetector(
            PoolProvider.getSingleThreadExecutor("RATING_DIALOG_DETECTOR"),
            sessionDataProvider,
            KeyboardDurationTracker(DefaultKeyboardListenerProvider()),
            ratingDialogConfigs,
            sessionV3Configs
        )
    }

    val ratingDetector: RatingDetector by lazy {
        object : RatingDetector {
            override fun onActivityCreated(activity: Activity) = ratingDialogDetector.onActivityResumed(activity)

            override fun onActivityResumed(activityName: String?) = ratingDialogDetector.onSessionStart(activityName)

            override fun onActivityDestroyed(activityName: String?) = ratingDialogDetector.onSessionStop(activityName)
        }
    }
}
