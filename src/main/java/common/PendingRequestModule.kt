package common

/** Makes the pending-request components' presenter over the chat list's shared chat feature. */
class PendingRequestModule private constructor() {

    fun presenter(): PendingRequestPresenter {
        val provider = ChatListPresenterProvider.instance()
        return PendingRequestPresenter(provider.chatFeature, provider.socialFeature(), provider.resourceProvider())
    }

    companion object {
        private val INSTANCE by lazy { PendingRequestModule() }

        @JvmStatic
        fun getInstance(): PendingRequestModule = INSTANCE
    }
}
