package common

import o.UnblockCallback
import o.UnblockUserPresenter

/** Builds the unblock-user sheet's presenter over the app's shared social feature. */
class UnblockUserPresenterProvider private constructor() {

    /** The presenter reports the unblock result to [callback]. */
    fun create(callback: UnblockCallback?): UnblockUserPresenter =
        UnblockUserPresenter(ChatListPresenterProvider.instance().socialFeature(), callback)

    companion object {
        private val INSTANCE by lazy { UnblockUserPresenterProvider() }

        @JvmStatic
        fun getInstance(): UnblockUserPresenterProvider = INSTANCE
    }
}
