package o

import android.view.MotionEvent
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

/**
 * What a chat GIF/sticker row binds: the media, its display height, whether it plays, and who hears
 * play/pause toggles, load results and long press / double tap on the card.
 */
class GifMediaVM(
    val mediaUrl: String,
    val mediaId: String?,
    val gifHeight: Int,
    val isGIF: Boolean,
    val mediaType: String?,
    private val gifPlaybackListener: GifPlaybackListener?,
    val gifMediaListener: IGifMediaListener?,
    private val onMessageCardLongClicked: (event: MotionEvent) -> Unit,
    private val onMessageCardDoubleTapped: (event: MotionEvent) -> Unit,
) {
    /** Hears each play/pause toggle of the media. */
    interface GifPlaybackListener {
        fun onGifPlayPauseToggle(gifState: String, gifId: String?, mediaId: String?)
    }

    /** GIFs play as soon as they show; stickers too. */
    val isPlaying = ObservableBoolean(true)

    /** Flips between playing and paused and reports the new state. */
    fun onPlayPauseToggle() {
        isPlaying.set(!isPlaying.get())
        gifPlaybackListener?.onGifPlayPauseToggle(if (isPlaying.get()) STATE_PLAY else STATE_PAUSE, mediaId, mediaType)
    }

    val touchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onMessageCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onMessageCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onPlayPauseToggle()
        }
    }

    companion object {
        const val STATE_PLAY = "play"
        const val STATE_PAUSE = "pause"
    }
}
