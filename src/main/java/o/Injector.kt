package o

import common.ChatListPresenterProvider

/**
 * Builds the social sheets' presenters over the app's shared social feature (the one the chat
 * list's provider makes from the app's data and services).
 */
class Injector private constructor() {

    /** The block-user sheet's presenter; the block result goes to [callback]. */
    fun getBlockUserPresenter(callback: BlockUserView?): BlockUserPresenter =
        BlockUserPresenter(ChatListPresenterProvider.instance().socialFeature(), callback)

    companion object {
        private val INSTANCE by lazy { Injector() }

        @JvmStatic
        fun getInstance(): Injector = INSTANCE
    }
}
