/*
 * Builds a custom-layout notification from notification data and, when the data gives a future end
 * time, turns it into an ongoing countdown with a progress bar and an mm:ss timer. update() must
 * run first: it rebuilds the three RemoteViews layouts and the NotificationCompat builder, parses
 * the end time into endTimeMillis, then fills or hides the progress views. After that, callers can
 * pass the current time to isExpired and updateProgress, which work on the same layouts, and call
 * build() to get the Notification. Tapping opens the content URL, while swiping away or the
 * Dismiss action sends the notification id to the foreground notification service.
 */
package o

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData
import `in`.picksgame.R
import java.util.concurrent.TimeUnit

class OngoingNotificationBuilder(private val context: Context) {

    private var contentViews: RemoteViews? = null
    private var headsUpViews: RemoteViews? = null
    private var bigViews: RemoteViews? = null
    /**
     * Captured on first read, not at construction, and then fixed for this builder's life, so
     * later update() calls measure progress from that same start.
     */
    private val startTimeProvider by lazy { DateTimeUtils.currentTimeMillis() }
    private var builder: NotificationCompat.Builder? = null
    /**
     * Stays 0 until isCountdownActive parses a non-empty end text, and keeps its last value when a
     * later update has no end text.
     */
    private var endTimeMillis: Long = 0

    private val startTime: Long
        get() = startTimeProvider

    @SuppressLint("RestrictedApi")
    fun update(notificationData: D11NotificationData): OngoingNotificationBuilder {
        headsUpViews = NotificationViews.headsUpViews(
            context.packageName,
            notificationData.startTime,
            notificationData.description()
        )
        contentViews = NotificationViews.collapsedViews(
            context.packageName,
            notificationData.startTime
        )
        // The expanded layout exists only when the data asks for it; updateProgress, hideProgress
        // and the image loader skip it when it is null.
        bigViews = if (notificationData.hasBigView) {
            NotificationViews.expandedViews(
                context.packageName,
                notificationData.bigViewUrl(),
                notificationData.description()
            )
        } else {
            null
        }

        builder = NotificationCompat.Builder(context, notificationData.channelId())
            .apply {
                color = (ContextCompat.getColor(context, R.color.lightYellow))
                setSmallIcon(R.drawable.ic_notification)
                setOnlyAlertOnce(true)
                setShowWhen(false)
                // Provisional: the countdown check below calls setOngoing again, and that later
                // value is the one kept.
                setOngoing(!notificationData.endTimeText().isEmptyOrNull())
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setCustomContentView(contentViews)
                setCustomHeadsUpContentView(headsUpViews)

                if (bigViews != null) {
                    setCustomBigContentView(bigViews)
                    // The logo image is requested only when a big layout exists, since the bitmap
                    // is written into that layout.
                    loadImage(notificationData.imageUrl())
                }

                priority = NotificationCompat.PRIORITY_HIGH
                setContentIntent(viewIntent(context, notificationData.contentUrl()))

                //Dismiss action from big and collapsed view and delete intent
                val deletePendingIntent =
                    dismissIntent(context, notificationData.notificationId())
                // One PendingIntent serves both the Dismiss button and swipe-away, so both reach
                // the service with the same action and id.
                addAction(
                    0,
                    context.getString(org.npci.upi.security.pinactivitycomponent.R.string.dismiss),
                    deletePendingIntent
                )
                setDeleteIntent(deletePendingIntent)

                // Parsing here also stores endTimeMillis, which updateProgress relies on right
                // after.
                if (isCountdownActive(notificationData.endTimeText())) {
                    setOngoing(true)
                    updateProgress(DateTimeUtils.currentTimeMillis())
                } else {
                    hideProgress()
                    setOngoing(false)
                }
            }

        return this
    }

    /**
     * Returns null until update() has created the builder.
     */
    fun build(): Notification? {
        return builder?.build()
    }

    /**
     * True only when a non-empty end text, read as dd/MM/yyyy HH:mm:ss, lies after startTime;
     * reading startTime here fixes it if it was not yet set.
     */
    private fun isCountdownActive(endTimeString: String): Boolean {
        if (endTimeString.isEmptyOrNull()) {
            return false
        }
        endTimeMillis =
            DateTimeUtils.parseDate(
                endTimeString,
                "dd/MM/yyyy HH:mm:ss"
            ).time
        return endTimeMillis - startTime > 0
    }

    /**
     * True once currentTime is past endTimeMillis; while endTimeMillis is still 0, any positive
     * time counts as expired.
     */
    fun isExpired(currentTime: Long): Boolean {
        return endTimeMillis - currentTime < 0
    }

    /**
     * Writes the elapsed share and the remaining time into the layouts; for example, a total of
     * 600 s with 300 s elapsed gives 50, while 20 s elapsed gives 3, which is raised to 5.
     */
    fun updateProgress(currentTime: Long) {
        val timeDiff = endTimeMillis - currentTime

        val totalDuration = endTimeMillis - startTime
        // Whole seconds; a total under one second counts as one.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalDuration).coerceAtLeast(1)
        val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTime - startTime)

        //Show at least 5% progress.
        var progress = ((currentSeconds * 100) / totalSeconds).toInt()
        if (progress <= 5) {
            progress = 5
        }

        // Convert milliseconds to minutes and seconds
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff)

        // Minutes are whole and seconds wrap at 60: 125000 ms left gives 2 and 125 % 60 = 5, so
        // the timer reads 02:05.
        val remainingTime = String.format("%02d:%02d", minutes, seconds % 60)

        contentViews?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
            it.setTextViewText(R.id.tvTimer, remainingTime)
        }
        headsUpViews?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
            it.setTextViewText(R.id.tvTimer, remainingTime)
        }
        // The big layout gets only the timer text and no progress bar.
        bigViews?.let {
            it.setTextViewText(R.id.tvTimer, remainingTime)
        }
    }

    /**
     * Hides the progress bar and one more view in the collapsed and heads-up layouts, and only
     * that second view in the big layout.
     */
    fun hideProgress() {
        contentViews?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(2131363139, View.GONE)
        }
        headsUpViews?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(2131363139, View.GONE)
        }
        bigViews?.let {
            it.setViewVisibility(2131363139, View.GONE)
        }
    }

    /**
     * Skips an empty or null URL; on success the bitmap goes into the big layout's logo view, and
     * on failure the layout keeps what it had.
     */
    private fun loadImage(imageUrl: String) {
        if (imageUrl.isEmptyOrNull()) {
            return
        }

        ImageLoader.load(context, imageUrl, object : ImageLoader.Listener {
            override fun onDrawableLoadSuccess(drawable: Any?) {
                // The loader's result is cast to Bitmap; a null result passes through and
                // showBitmap ignores it.
                showBitmap(drawable as Bitmap?)
            }

            override fun onDrawableLoadFailed() {
                // no-op
            }

            fun showBitmap(drawable: Bitmap?) {
                drawable?.let {
                    bigViews?.setImageViewBitmap(R.id.ivTeamsLogo, it)
                }
            }
        })
    }

    companion object {

        /**
         * Redirect to target activity on clicking whole notification view & not action buttons
         */
        private fun viewIntent(context: Context, contentUrl: String): PendingIntent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(contentUrl)
            // Opens whatever activity handles the content URL; request code 10 is the same for
            // every content intent built here.
            return PendingIntent.getActivity(
                context,
                10,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun dismissIntent(
            context: Context,
            notificationId: Int
        ): PendingIntent {
            val intent =
                Intent(
                    context,
                    D11ForegroundNotificationService::class.java
                )
            intent.action = "dismiss"
            intent.putExtra("notificationId", notificationId)
            // Using the notification id as the request code gives each notification its own
            // PendingIntent, and FLAG_CANCEL_CURRENT replaces an older one for the same id.
            return PendingIntent.getService(
                context,
                notificationId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

}
