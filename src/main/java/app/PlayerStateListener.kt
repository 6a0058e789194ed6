package app

import android.view.View
import com.alneren.video.players.FCBaseExoPlayerView

/** Follows the content player around ad breaks: whether a break holds it and whether it is on screen. */
class PlayerStateListener(private val player: FCBaseExoPlayerView) {
    private var inAdBreak = false

    fun onAdBreakStarted() {
        inAdBreak = true
    }

    fun onAdBreakEnded() {
        inAdBreak = false
    }

    fun isInAdBreak(): Boolean = inAdBreak

    fun isPlayerVisible(): Boolean = player.isShown && player.windowVisibility == View.VISIBLE
}
