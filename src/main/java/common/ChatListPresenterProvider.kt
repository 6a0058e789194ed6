package common

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import o.Device
import o.ResourceProvider
import o.ServiceProvider

/**
 * Makes the chat list's presenter over the app's data and services. The chat feature is made once
 * and shared, so its connection and realtime handlers outlive one screen.
 */
class ChatListPresenterProvider private constructor() {

    private val dataProvider: IAppDataProvider get() = DataHolderFactory.getInstance().provider

    private val serviceProvider: ServiceProvider by lazy {
        val factory = ServiceFactory.getInstance()
        val device = factory.device as? Device ?: Device(dataProvider.device.context)
        ServiceProvider(factory.serviceAccessor, device)
    }

    val chatFeature: IChatFeature by lazy { SendbirdChatFeature(dataProvider, serviceProvider) }

    fun socialFeature(): SocialFeature = SocialFeature(dataProvider, serviceProvider)

    fun resourceProvider(): ResourceProvider = ResourceProvider(dataProvider.device.context)

    fun create(listener: FlowOperationListener): ChatListPresenter = ChatListPresenter(
        listener,
        chatFeature,
        socialFeature(),
        ContactSyncFeature(dataProvider, serviceProvider),
        resourceProvider(),
    )

    /** The presenter of the group preview sheet shown for an invite link (a new one per sheet). */
    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(chatFeature)

    companion object {
        private val INSTANCE by lazy { ChatListPresenterProvider() }

        @JvmStatic
        fun instance(): ChatListPresenterProvider = INSTANCE
    }
}
