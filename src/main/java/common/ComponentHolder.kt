package common

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter

/**
 * Makes the presenters of the chat screens' sheets over the app's data and services (the same
 * service graph the chat list uses).
 */
class ComponentHolder private constructor() {

    private val chatComponents: ChatListPresenterProvider get() = ChatListPresenterProvider.instance()

    /** The presenter of the sheet that asks whether to leave a group, or leave it and block the inviter. */
    fun exitOrBlockUserPresenter(): ExitOrBlockUserPresenter =
        ExitOrBlockUserPresenter(chatComponents.resourceProvider(), chatComponents.socialFeature())

    /** The presenter of the sheet that lists every reaction on a message (a new one per sheet). */
    fun chatReactionViewAllPresenter(): ChatReactionViewAllPresenter =
        ChatReactionViewAllPresenter(chatComponents.socialFeature(), chatComponents.resourceProvider())

    /** The presenter of the GIF/sticker picker sheet (a new one per sheet). */
    fun provideGifBottomSheetPresenter(): GifBottomSheetPresenter = GifBottomSheetPresenter(chatComponents.socialFeature())

    companion object {
        private val INSTANCE by lazy { ComponentHolder() }

        @JvmStatic
        fun instance(): ComponentHolder = INSTANCE
    }
}
