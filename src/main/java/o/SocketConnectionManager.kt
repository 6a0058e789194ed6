/*
 * Keeps an Apollo subscription socket cycling while the app has started activities, driven by
 * activity lifecycle callbacks and subscription-manager state changes. When the first activity
 * starts, the state listener is attached; each CONNECTED event starts a timer that forces a
 * reconnect, and each DISCONNECTED event starts a backoff timer that reconnects again. Every
 * reconnect and retry is gated by the push-leaderboard config flag and capped by
 * max_connect_retries. When the last activity stops, the listener and timers are dropped and a
 * delayed stop of the subscription manager is posted, which is cancelled if an activity starts
 * again first.
 */
package o

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import java.util.Random
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SocketConnectionManager(
  private val subscriptionClient: ApolloClient,
  private val application: Application,
  private val backoffPolicy: BackoffPolicy
) {
  private val mainHandler = Handler(Looper.getMainLooper())
  private val clientListener: OnSubscriptionManagerStateChangeListener =
    OnSubscriptionManagerStateChangeListener { _, subscriptionState -> onSubscriptionState(subscriptionState) }
  private val lifecycleCallbacks = ActivityCallbacks()
  /**
   * These hold the pending timers from scheduleRetry and scheduleAutoClose so they can be disposed
   * when the socket connects or the app goes to the background.
   */
  private var retryDisposable: `SplashScreenViewProvider$ViewImpl31`? = null
  private var connectDisposable: `SplashScreenViewProvider$ViewImpl31`? = null
  /**
   * retryCount counts backoff retries since the last connect, and attempts counts forced reconnect
   * cycles since the app came to the foreground.
   */
  private var retryCount = 0
  private var attempts = 0
  private var isInitialized = false
  private var isSocketConnected = false
  private var isReconnectBlocked = false
  /**
   * disconnect posts this with a delay, so the subscription manager is only stopped if the app
   * stays in the background for the configured timeout.
   */
  private val refreshRunnable = Runnable { stopAndReset() }

  fun register() {
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  private fun onSubscriptionState(subscriptionState: SubscriptionManagerState?) {
    when (subscriptionState) {
      SubscriptionManagerState.CONNECTED -> onSocketConnected()
      SubscriptionManagerState.DISCONNECTED -> onSocketDisconnected()
      else -> {
      }
    }
  }

  private fun onAppForegrounded() {
    cancelPendingRefresh()
    isInitialized = true
    attempts = 0
    subscriptionClient.addOnSubscriptionManagerStateChangeListener(clientListener)
    // The socket can still be connected if the app returned before refreshRunnable ran; attempts
    // was just reset, so the new cycle uses a random delay.
    if (isSocketConnected) {
      startNextAttempt()
    }
  }

  private fun unsubscribeAndCancel() {
    subscriptionClient.getSubscriptionManager().reconnect()
    // Disposing the retry timer keeps a queued backoff retry from firing a second reconnect.
    disposeRetry()
  }

  private fun disposeRetry() {
    if (retryDisposable != null) {
      retryDisposable!!.dispose()
    }
  }

  private fun onSocketConnected() {
    isSocketConnected = true
    // A successful connect restarts the retry budget.
    retryCount = 0
    cancelPendingRefresh()
    disposeConnect()
    startNextAttempt()
  }

  private fun startNextAttempt() {
    if (canAttemptConnect()) {
      scheduleAutoClose()
      attempts++
    }
  }

  private fun stopSubscriptionClient() {
    subscriptionClient.getSubscriptionManager().stop()
  }

  private fun onSocketDisconnected() {
    isSocketConnected = false
    tryScheduleRetry()
    // The flag is cleared only after the retry check, so just the one disconnect caused by the
    // forced reconnect is skipped.
    isReconnectBlocked = false
  }

  private fun tryScheduleRetry() {
    if (canRetry()) {
      scheduleRetry()
      retryCount++
    }
  }

  private fun canRetry(): Boolean {
    return shouldEnablePushLeaderboard() && isInitialized && retryCount < maxConnectRetries() && !isReconnectBlocked
  }

  private fun canAttemptConnect(): Boolean {
    return shouldEnablePushLeaderboard() && isInitialized && attempts < maxConnectRetries()
  }

  private fun scheduleRetry() {
    // tryScheduleRetry increments retryCount only after this call, so the first retry uses
    // getDelay(0).
    val delay = backoffPolicy.getDelay(retryCount)
    val data_trend = Observable.timer(delay, TimeUnit.MILLISECONDS)
    retryDisposable = data_trend.subscribe { unsubscribeAndCancel() }
  }

  // The first cycle waits a random time within the auto-close window, later ones follow the backoff policy.
  private fun scheduleAutoClose() {
    // attempts is incremented only after this call, so the first cycle after foregrounding takes
    // the random branch and the second uses getDelay(1).
    val delay = if (attempts == 0) randomRetryDelay() else backoffPolicy.getDelay(
      attempts
    )
    connectDisposable =
      Observable.timer(delay, TimeUnit.MILLISECONDS)
        .subscribe {
          // The disconnect caused by this reconnect must not schedule a retry.
          isReconnectBlocked = true
          subscriptionClient.getSubscriptionManager().reconnect()
        }
  }

  private fun disposeConnect() {
    if (connectDisposable != null) {
      connectDisposable!!.dispose()
    }
  }

  private fun randomRetryDelay(): Long {
    val end = autoCloseEndMillis()
    val start = autoCloseStartMillis()
    // With a start of 5 and an end of 10 minutes, this picks a delay from 300000 up to 599999 ms;
    // Random.nextInt throws IllegalArgumentException unless end is greater than start.
    return (Random().nextInt(
      end - start
    ) + start).toLong()
  }

  private fun disconnect() {
    subscriptionClient.removeOnSubscriptionManagerStateChangeListener(clientListener)
    isInitialized = false
    disposeRetry()
    disposeConnect()
    mainHandler.postDelayed(refreshRunnable, socketTimeoutMillis())
  }

  private fun socketTimeoutMillis(): Long {
    // The config value is in seconds, so a value of 30 gives 30000 ms.
    return ServiceFactory.getInstance().appService.get().configStore
      .getLong("socket_bkgd_timeout") * 1000
  }

  private fun autoCloseStartMillis(): Int {
    return ServiceFactory.getInstance().appService.get().configStore
      .getLong("ws_autoclose_start_min").toInt() * 60 * 1000
  }

  private fun autoCloseEndMillis(): Int {
    return ServiceFactory.getInstance().appService.get().configStore
      .getLong("ws_autoclose_end_min").toInt() * 60 * 1000
  }

  private fun maxConnectRetries(): Int {
    return ServiceFactory.getInstance().appService.get().configStore
      .getLong("max_connect_retries").toInt()
  }

  private fun stopAndReset() {
    stopSubscriptionClient()
    // isInitialized is already false after disconnect, so canRetry fails and this call only marks
    // the socket as disconnected and clears the block flag.
    onSocketDisconnected()
  }

  private fun cancelPendingRefresh() {
    mainHandler.removeCallbacks(refreshRunnable)
  }

  private fun shouldEnablePushLeaderboard(): Boolean {
    return ServiceFactory.getInstance().appService.get().configStore
      .getBoolean("should_enable_push_leaderboard")
  }

  inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
      startedCount++
      if (1 == startedCount) {
        // Only the move from zero to one started activity counts as foregrounding, because
        // switching between activities keeps the count above zero.
        onAppForegrounded()
      }
      // Starting a BaseActivity while the socket is down forces an immediate reconnect instead of
      // waiting for a backoff retry.
      if ((activity is BaseActivity) &&
        shouldEnablePushLeaderboard() &&
        !isSocketConnected
      ) {
        unsubscribeAndCancel()
      }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
      startedCount--
      if (0 == startedCount) {
        // The count reaching zero means no activity is started, which is treated as the app
        // entering the background.
        disconnect()
      }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
  }
}
