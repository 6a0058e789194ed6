/*
 * Runs Google Play in-app updates for one activity. At construction it fetches update info, picks
 * a flexible or immediate flow from the update priority, launches it and tells the listener
 * whether an update exists. The fetched info, chosen mode and priority are kept, so resume,
 * install-state and activity-result callbacks continue the same flow. The activity must pass its
 * update result code to onUpdateResult.
 */
package com.app.dream11.newhome

import android.app.Activity
import android.content.IntentSender
import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import o.BuildFlags
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class PlayStoreAppUpdateManager(
    private val activity: BaseActivity,
    private val listener: Listener
) : DefaultLifecycleObserver, InstallStateUpdatedListener {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Set only once a fetch finds an available update; until then every eligibility check returns
     * false.
     */
    private var userRequested = false
    private var updateMode = 0

    fun interface Listener {
        /**
         * Called with false when Play reports no available update and true otherwise, even if no
         * flow started; a failed info request calls nothing, since only a success listener is
         * attached.
         */
        fun onAppUpdateCallback(status: Boolean)
    }

    init {
        checkAndStartAppUpdateFlow(false)
    }

    fun checkForUpdates() {
        checkAndStartAppUpdateFlow(true)
    }


    private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                listener.onAppUpdateCallback(false)
                return@addOnSuccessListener
            }
            this.appUpdateInfo = appUpdateInfo
            userRequested = true
            // Stored before selectUpdateType because every eligibility check reads it; the getter
            // dereferences the info assigned just above.
            priority = updatePriority
            // For example, priority 4 with flexible allowed starts a flexible flow, while priority
            // 2 starts nothing unless forced; a forced flow then uses whatever updateMode already
            // holds.
            if (selectUpdateType() || forceAskUserForUpdate) {
                startUpdateFlow()
            }
            listener.onAppUpdateCallback(true)
        }
        // Lets onStateUpdate show the restart snackbar once a flexible download finishes.
        appUpdateManager.registerListener(this)
    }

    private val updatePriority: Int
        get() {
            // Debug automation builds read the priority from config instead of from Play, so tests
            // can pick either path.
            if (BuildFlags.isDebug && BuildFlags.isAutomatorBuild) {
                return ServiceFactory.getInstance().appService.get().configStore
                    .getLong("mock_in_app_update_priority").toInt()
            }
            val appUpdateInfo = appUpdateInfo
            return appUpdateInfo!!.updatePriority()
        }

    // Priority 3-4 allows a flexible update, priority 5 requires an immediate one
    private fun selectUpdateType(): Boolean {
        if (canStartFlexible()) {
            updateMode = AppUpdateType.FLEXIBLE
        } else if (isImmediateRequired()) {
            updateMode = AppUpdateType.IMMEDIATE
        } else {
            return false
        }
        return true
    }

    fun canStartImmediate(): Boolean {
        return appUpdateInfo != null && userRequested && priority >= 2
    }

    fun canStartFlexible(): Boolean {
        return appUpdateInfo != null && userRequested && appUpdateInfo!!.isUpdateTypeAllowed(
            AppUpdateType.FLEXIBLE
        ) && priority >= 3 && priority < 5
    }

    fun isImmediateRequired(): Boolean {
        return appUpdateInfo != null && userRequested && appUpdateInfo!!.isUpdateTypeAllowed(
            AppUpdateType.IMMEDIATE
        ) && priority == 5
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        checkAndHandleDownloadedUpdate()
    }

    private fun checkAndHandleDownloadedUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
            OnSuccessListener { appUpdateInfo ->
                this.appUpdateInfo = appUpdateInfo
                // Each resume replaces the stored info. In flexible mode a finished download shows
                // the restart snackbar, and in immediate mode an update that Play reports as
                // already in progress is launched again.
                if (updateMode == AppUpdateType.FLEXIBLE) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar()
                    }
                    return@OnSuccessListener
                }
                if (updateMode == AppUpdateType.IMMEDIATE && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateMode = AppUpdateType.IMMEDIATE
                    startUpdateFlow()
                }
            }
        )
    }

    private fun startUpdateFlow() {
        // A SendIntentException from Play is swallowed, so callers get no sign that the flow did
        // not open.
        try {
            if (appUpdateInfo != null) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo!!, updateMode, activity, RC_APP_UPDATE
                )
            }
        } catch (ignored: IntentSender.SendIntentException) {
        }
    }

    fun onUpdateResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            return
        }
        // A non-OK result starts a forced check again only when the update is a mandatory priority
        // 5 one, so that prompt returns; declined flexible updates stay dismissed.
        if (isImmediateRequired()) {
            checkAndStartAppUpdateFlow(true)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            activity.findViewById<android.view.View>(android.R.id.content)!!,
            activity.getString(R.string.app_update_msg),
            Snackbar.LENGTH_INDEFINITE
        )
        // The restart action calls completeUpdate to install the downloaded update.
        snackbar.setAction(
            activity.getString(R.string.app_update_restart)
        ) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    companion object {
        private const val RC_APP_UPDATE = 1101
        /**
         * Kept in the companion object, so one value is shared by every instance.
         */
        private var priority = 0
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
        super.onDestroy(owner)
    }
}
