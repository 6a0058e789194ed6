package common

import com.app.dream11.chat.EditImageChatPresenter

/**
 * Makes the presenters of the chat's native screens over the one shared chat feature (the one the
 * chat list's presenters use, so connection and realtime handlers are shared).
 */
class PresenterFactory private constructor() {

    fun createEditImageChatPresenter(): EditImageChatPresenter =
        EditImageChatPresenter(ChatListPresenterProvider.instance().chatFeature)

    companion object {
        private val INSTANCE by lazy { PresenterFactory() }

        @JvmStatic
        fun getInstance(): PresenterFactory = INSTANCE
    }
}
