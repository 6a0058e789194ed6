/*
 * Measures how long an activity whose trimmed simple class name is PlayCoreDialogWrapperActivity
 * stays in session and reports that time as a v3 session event. onSessionStart records a monotonic
 * start time, onActivityResumed starts keyboard tracking on the main thread on API 30 and above,
 * and onSessionStop records the end and wall-clock times, reports if the values are valid, then
 * clears them. Each callback first passes through the ordered IO queue, which checks the configs,
 * and then runs its work on the injected executor or the main thread. startTime, endTime and
 * wallClockTime are the state shared between the start and stop paths.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetector(

    private val executor: Executor,

    private val sessionDataProvider: SessionDataProvider,

    private val keyboardDurationDetector: RatingDialogTracker,

    private val ratingConfigs: RatingDialogDetectionConfigs,

    private val sessionConfigs: SessionV3Configurations,

    ) : RatingDialogDetectionListener {

    /**
     * Microseconds taken from currentTimeMicros. It stays null until a matching start runs and is
     * reset to null by clearSession.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * Epoch time in microseconds, built from milliseconds, so its last three digits are always
     * zero.
     */
    private var wallClockTime: Long? = null

    /**
     * nanoTime is monotonic, so the difference between two readings is a duration that clock
     * changes cannot affect. For example, 2_500_000_000 ns becomes 2_500_000 µs.
     */
    private fun currentTimeMicros(): Long = System.nanoTime() / 1000

    // Runs the task on the ordered IO queue when detection is allowed
    private fun runTaskIfEnabled(task: () -> Unit) {
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isDetectionAllowed())
                task()
        }
    }

    private fun isDetectionAllowed(): Boolean =
        ratingConfigs.isEnabled && sessionConfigs.isV3SessionEnabled()


    /**
     * Unlike runTaskIfEnabled, only the config check runs on the IO queue. The task itself is
     * posted to the main thread, which is where handleActivity starts the tracker with the
     * Activity.
     */
    private fun postTaskIfEnabled(task: () -> Unit) {
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isDetectionAllowed())
                PoolProvider.postMainThreadTask { task() }
        }
    }

    /**
     * A null name gives false, and surrounding whitespace is ignored.
     */
    private fun isPlayCoreDialog(name: String?): Boolean = name?.trim() == "PlayCoreDialogWrapperActivity"

    override fun onSessionStart(activityClassName: String?) {
        // The timestamp is taken before filtering and queueing, so it marks the call itself rather
        // than the moment the queued task runs.
        val opId = currentTimeMicros()
        if (isPlayCoreDialog(activityClassName).not()) return
        runTaskIfEnabled {
            // The write goes through the same executor that the stop path uses.
            executor.execute { startTime = opId }
        }
    }

    override fun onSessionStop(activityClassName: String?) {
        val opId = currentTimeMicros()
        // Milliseconds are scaled to match the microsecond unit, so 1_000 ms becomes 1_000_000.
        val sysTime = System.currentTimeMillis() * 1000L
        if (isPlayCoreDialog(activityClassName).not()) return
        runTaskIfEnabled {
            executor.execute {
                runCatching {
                    endTime = opId
                    wallClockTime = sysTime
                    reportSession()
                    // Clearing follows the report whether or not shouldReport passed, so one stop
                    // consumes the recorded start.
                    clearSession()
                }.onFailure { error ->
                    val errorMessage = constructErrorMessage("Error while ending RatingDialogDetection ", error)
                    InstabugCore.reportError(error, errorMessage)
                    InstabugSDKLogger.e("IBG-Core", errorMessage, error)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        executor.execute { handleActivity(activity) }
    }

    private fun handleActivity(activity: Activity) {
        // An anonymous class has a null simpleName, which fails the name check.
        if (isPlayCoreDialog(activity::class.simpleName).not()) return
        postTaskIfEnabled {
            runCatching {
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.start(activity)
                } else {
                    InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
                }
            }.onFailure { error ->
                val errorMessage =
                    constructErrorMessage("Error while initializing RatingDialogDetection ", error)
                InstabugCore.reportError(error, errorMessage)
                InstabugSDKLogger.e("IBG-Core", errorMessage, error)
            }
        }
    }

    private fun reportSession() {
        // A missing value becomes 0, and shouldReport rejects 0.
        val ibgStartTime = startTime ?: 0L
        val ibgEndTime = endTime ?: 0L
        val sysTime = wallClockTime ?: 0L
        if (shouldReport()) {
            val keyboardDuration = if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                keyboardDurationDetector.getDuration()
            } else {
                0L
            }
            // Duration is end minus start in microseconds: with a start of 1_000_000 and an end of
            // 3_500_000, it is 2_500_000. The keyboard duration is 0 below API 30.
            val data = RatingDialogData(
                sysTime,
                ibgEndTime - ibgStartTime,
                keyboardDuration
            )
            val v3Command = SessionEvent.RatingDialogDetection(data)
            SessionV3Manager.report(v3Command, true)
        }
    }


    private fun clearSession() {
        // The reset uses the same API 30 guard as start and getDuration.
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.reset()
        }
        startTime = null
        endTime = null
        wallClockTime = null
    }

    /**
     * All of these must hold: an active session, all three times positive, and an end strictly
     * after the start. A stop with no earlier start leaves startTime null, so nothing is sent.
     */
    private fun shouldReport(): Boolean {
        return sessionDataProvider.hasActiveSession() &&
                startTime.isPositive() &&
                endTime.isPositive() &&
                wallClockTime.isPositive() &&
                (endTime ?: 0L) > (startTime ?: 0L)
    }

    private fun Long?.isPositive(): Boolean {
        return this != null && this > 0
    }
}
