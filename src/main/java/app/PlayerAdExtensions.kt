package app

import android.view.View
import androidx.media3.common.Player
import com.alneren.video.players.FCBaseExoPlayerView
import common.PlayerEventListener

/** What the ad managers ask of the content player view, in terms of its own members. */
fun FCBaseExoPlayerView.trackEvent(event: String, data: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    sendEvent(event, HashMap(data) as MutableMap<String, Any>)
}

fun FCBaseExoPlayerView.getPlayerVolume(): Float = getExoPlayer()?.volume ?: 1f

/** Holds the content while an ad plays over it. */
fun FCBaseExoPlayerView.resetPlayer() {
    getExoPlayer()?.playWhenReady = false
}

/** The view the ads are laid over (registered as a friendly obstruction). */
fun FCBaseExoPlayerView.getAdOverlayView(): View? = this

/** Gets the content player ready to play again after an ad break. */
fun FCBaseExoPlayerView.prepareAdPlayback() {
    val player = getExoPlayer() ?: return
    if (player.playbackState == Player.STATE_IDLE) {
        player.prepare()
    }
    player.playWhenReady = true
}

fun FCBaseExoPlayerView.restorePlayerUi() {
    visibility = View.VISIBLE
}

fun FCBaseExoPlayerView.addListener(listener: PlayerEventListener) = addEventListener(listener)

fun FCBaseExoPlayerView.removeListener(listener: PlayerEventListener) = removeEventListener(listener)
