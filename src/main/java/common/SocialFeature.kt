package common

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.BaseFeature
import o.BlockStatusHandler
import o.SocialRepository
import o.ServiceProvider
import o.apiServices

/**
 * The social side of chat: card data of the chat list rows (GraphQL), the remote flags that shape
 * the chat list, the last group invite seen, the feature updates other parts of the app post, and
 * blocking a user (keeping the synced contacts' connection status in step with the server's answer).
 */
class SocialFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
    private val socialRepository: SocialRepository = SocialRepository(),
) : BaseFeature(dataProvider, serviceProvider) {

    private val appService get() = serviceProvider.appServices

    /** Leaderboard and contest data shown on a group's chat list row. */
    fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> =
        serviceProvider.apiServices.chatService.getChannelCardData(channelUrl)

    /** Head-to-head data shown on a DM's chat list row, for the other user's id. */
    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> =
        serviceProvider.apiServices.chatService.getDMChatCardData(userId)

    fun trackEvent(event: NewEvents, vararg trackers: EventTracker) = trackEvent(event)

    /** The other user of a DM (by their numeric id), for their guid and profile. */
    fun fetchOpponent(userId: Int): Observable<MiniProfileQuery.Data> =
        serviceProvider.apiServices.chatService.getMiniProfile(userId, false)

    /** Accepts the DM request on [channelUrl] from the user [userGuid]; true when the server took it. */
    fun acceptRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        serviceProvider.apiServices.chatService.acceptMessageRequest(userGuid, channelUrl)

    /** Declines the DM request on [channelUrl] from the user [userGuid]; true when the server took it. */
    fun rejectRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        serviceProvider.apiServices.chatService.declineMessageRequest(userGuid, channelUrl)

    /** Whether DM rows show the head-to-head band. */
    fun isChatListOptionEnabled(): Boolean = appService.isFeatureEnabled(H2H_BAND_FLAG)

    /** Whether the chat list shows the promotion banners. */
    fun isChatListSecondaryOptionEnabled(): Boolean = appService.isFeatureEnabled(BANNERS_FLAG)

    /** How long each promotion banner stays before the next one scrolls in (ms). */
    fun getChatListConfigValue(): Long = appService.getLong(BANNER_SCROLL_DURATION_KEY)

    /** Whether group rows show the group leaderboard band. */
    fun isChatListExtraOptionEnabled(): Boolean = appService.isFeatureEnabled(GL_BAND_FLAG)

    fun isDmEnabled(): Boolean = appService.isFeatureEnabled(DM_FLAG)

    /** The error shown for a failed social call: the server's own error, else one with its message. */
    /** Blocks the user with this numeric id; the status the server returns is stored for [userGuid]. */
    fun blockUser(userId: Int, userGuid: String): Observable<BlockMutation.Data> =
        serviceProvider.apiServices.chatService.block(userId)
            .doOnNext { BlockStatusHandler(userGuid, socialRepository).invoke(it) }

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    fun saveGroupInviteTimestamp(timeStamp: String) {
        database.preferences.putString(GROUP_INVITE_TIMESTAMP_KEY, timeStamp)
    }

    fun getGroupInviteTimestamp(): String = database.preferences.getString(GROUP_INVITE_TIMESTAMP_KEY, "")

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        AppComponent.getInstance().signupData.observeFeatureUpdates()

    fun postFeatureUpdate(update: FeatureUpdate) {
        AppComponent.getInstance().signupData.postFeatureUpdate(update)
    }

    companion object {
        const val H2H_BAND_FLAG = "enable_chat_list_h2h_band"
        const val BANNERS_FLAG = "enable_chat_list_banners"
        const val BANNER_SCROLL_DURATION_KEY = "chat_list_banner_scroll_duration"
        const val GL_BAND_FLAG = "enable_chat_list_gl_band"
        const val DM_FLAG = "enable_dm"
        const val GROUP_INVITE_TIMESTAMP_KEY = "group_invite_timestamp"
    }
}
