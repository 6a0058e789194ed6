package o

import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import common.AppComponent
import common.ChatListPresenterProvider
import common.DeepLinkingFeature
import common.LinkPreviewFeature
import common.ReactBridgeFeature

/**
 * Makes the chat windows' presenters over the app's data and services. The chat feature is the one
 * the chat list shares, so the connection and realtime handlers are common to every chat screen.
 */
object ChatPresenterProvider {

    private val dataProvider: IAppDataProvider get() = DataHolderFactory.getInstance().provider

    private val serviceProvider: ServiceProvider by lazy {
        val factory = ServiceFactory.getInstance()
        ServiceProvider(factory.serviceAccessor, factory.device as? Device ?: Device(dataProvider.device.context))
    }

    /** A new group chat window presenter on each call. */
    @JvmStatic
    fun groupChatWindowPresenterFactory(): () -> GroupChatWindowPresenter = {
        val chatComponents = ChatListPresenterProvider.instance()
        GroupChatWindowPresenter(
            chatComponents.chatFeature,
            LinkPreviewFeature(dataProvider, serviceProvider),
            DeepLinkingFeature(),
            AppComponent.getInstance().leagueListingFeature,
            AppComponent.getInstance().appFeature,
            chatComponents.socialFeature(),
            chatComponents.resourceProvider(),
            ReactBridgeFeature(dataProvider, serviceProvider),
        )
    }

    /** A new one-to-one (DM) chat window presenter on each call. */
    @JvmStatic
    fun oneToOneChatWindowPresenterFactory(): () -> OneToOneChatWindowPresenter = {
        val chatComponents = ChatListPresenterProvider.instance()
        OneToOneChatWindowPresenter(
            chatComponents.chatFeature,
            LinkPreviewFeature(dataProvider, serviceProvider),
            DeepLinkingFeature(),
            AppComponent.getInstance().leagueListingFeature,
            AppComponent.getInstance().appFeature,
            chatComponents.socialFeature(),
            AppComponent.getInstance().profileFeature,
            chatComponents.resourceProvider(),
            ReactBridgeFeature(dataProvider, serviceProvider),
        )
    }
}
