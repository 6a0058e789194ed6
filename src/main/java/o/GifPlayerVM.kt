package o

import androidx.databinding.ObservableField
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

/**
 * What a GIF player row binds: the GIF's media id and display size, who hears its load and touch
 * events, and whether its label shows and the media can be tapped.
 */
class GifPlayerVM(
    val mediaId: String,
    val mediaSize: Int,
    val mediaListener: IGifMediaListener?,
    val touchListener: IMessageViewTouchListener?,
) {
    val labelVisible: ObservableField<Boolean> = ObservableField(false)
    val mediaEnabled: ObservableField<Boolean> = ObservableField(true)
}
