package o

import com.app.dream11.chat.reaction.ChatReactionListingPresenter
import common.ChatListPresenterProvider

/** Makes the reaction user listing's presenter and message-button helper over the chat service graph. */
object AppInjector {

    class AppComponent {
        private val chatComponents: ChatListPresenterProvider get() = ChatListPresenterProvider.instance()

        /** A new presenter per listing page. */
        fun chatReactionListingPresenter(): ChatReactionListingPresenter =
            ChatReactionListingPresenter(chatComponents.socialFeature(), chatComponents.resourceProvider())

        fun messageButtonHelper(): MessageButtonHelper = MessageButtonHelper()
    }

    private val appComponent = AppComponent()

    @JvmStatic
    fun getAppComponent(): AppComponent = appComponent
}
