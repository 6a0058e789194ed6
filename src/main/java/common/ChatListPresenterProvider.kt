package common

import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import o.ResourceProvider
import o.ServiceProvider

/**
 * Makes the chat list's presenter over the app's data and services. The chat feature is the one
 * shared from the feature registry, so its connection and realtime handlers outlive one screen.
 */
class ChatListPresenterProvider private constructor() {

    private val dataProvider: IAppDataProvider get() = DataHolderFactory.getInstance().provider

    /** The services of the running app (made with its factories). */
    private val serviceProvider: ServiceProvider get() = ServiceFactory.getInstance().provider

    /** The chat feature the app's start made in the feature registry. */
    val chatFeature: IChatFeature get() = o.FeatureRegistry.getInstance().chatFeature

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
