package com.alneren.video.players.alneren

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView

/**
 * The player's layout: the media3 player view with the ad container laid over it (hidden until an
 * ad break shows it).
 */
class ExoPlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val playerView: PlayerView = PlayerView(context)

    var adContainer: FrameLayout? = FrameLayout(context)

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        adContainer?.visibility = View.INVISIBLE
        addView(adContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getExoPlayerView(): PlayerView = playerView
}
