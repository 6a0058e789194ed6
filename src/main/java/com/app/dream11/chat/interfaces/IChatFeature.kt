/*
 * Declares the app-wide chat entry point. It covers connection lifecycle, channel lookups, live
 * event streams, moderation and reporting, media and sharing helpers, and analytics tracking.
 * Messages, channel changes, typing, reactions and connection state each arrive as a separate
 * RxJava Observable. Channel lookups return IChatChannel or its one-to-one and group variants, and
 * per-channel work then goes through those objects. Reporting and ban checks expose Apollo GraphQL
 * Response or Data types directly to callers.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.collection.GroupChannelCollection
import java.io.File
import o.Trackable
import o.BaseFeature
import io.reactivex.Observable
import com.apollographql.apollo.api.Response
import org.json.JSONException

interface IChatFeature {
    /**
     * Callers compare a failure's code against these four values instead of hardcoding numbers.
     */
    val floodProtectionErrorCode: Int
    val requestFailedErrorCode: Int
    val resourceNotFoundErrorCode: Int
    val ackTimeoutErrorCode: Int
    val groupLeaderboardUrl: String
    val sendBirdDataExtractor: ISendbirdDataExtractor
    val isConnected: Boolean
    val feature: BaseFeature
    val chatRequestListQuery: GroupChannelCollection
    /**
     * This listing takes no entity type, while getMessageReportReasonListing below requires an
     * EntityType.
     */
    val reportProfileReasonListing: Observable<Response<GetReportAbuseReasonsQuery.Data>>
    val isReportMessageEnableInDM: Boolean
    val communityGuidelinesUrl: String
    val isNotificationTokenRegistered: Boolean
    /**
     * The ban check is a GraphQL stream, while userBanTime is a plain Long read directly.
     */
    val isUserBannedFromChat: Observable<IsUserBannedFromChatQuery.Data>
    val userBanTime: Long

    fun connectChat(): Observable<IChatUser>
    /**
     * shouldRemoveUser defaults to false when omitted.
     */
    fun disconnectChat(shouldRemoveUser:Boolean = false)
    fun logoutFromChat():Observable<Boolean>
    fun subscribeMessageEvents(): Observable<GroupMessageEvent>
    fun subscribeChannelEvents(): Observable<ChannelData>
    fun subscribeTypingEvent(): Observable<GroupTypingEvent>
    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent>
    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent>
    /**
     * The Int type selects which GroupChannelCollection is returned, separately from the fixed
     * chatRequestListQuery property.
     */
    fun getChatListQuery(type: Int): GroupChannelCollection

    /**
     * The three lookups differ only in the channel interface they emit, so callers choose the one
     * matching the channel kind they need.
     */
    fun getGroupById(groupId: String): Observable<IChatChannel>
    fun getOneOnChannelById(channelId: String): Observable<IOneToOneChatChannel>
    fun getGroupChannelById(groupId: String): Observable<IGroupChatChannel>
    fun getUnreadCountOfAGroup(groupId: String): Observable<Int>
    fun getMessageReportReasonListing(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>

    /**
     * Emits the full Apollo Response, so callers must inspect its errors as well as its data.
     */
    fun reportAbuseMessage(channelUrl: Int, messageId: Int, reason: String, reportType: String, reasonId: String, message: String): Observable<Response<ReportMessageMutation.Data>>

    /**
     * Emits the compressed File. The delete method below works synchronously and reports success
     * as a Boolean.
     */
    fun compressImage(imagePath:String,photoWidth:Int,photoHeight:Int):Observable<File>
    fun deleteCompressedFile(filePath: String):Boolean
    fun registerForPush(firebaseToken: String): Observable<Boolean>
    fun copyGroupInfo(inviteLink: String)
    fun shareGroupInfo(inviteLink: String)
    /**
     * These two URL helpers return Strings synchronously, unlike the share methods around them.
     */
    fun getGroupInviteLink(url: String):String
    fun getGroupUrl(groupId: String): String
    fun shareGroupOnWhatsApp(inviteLink: String): Observable<Boolean>
    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>
    fun requestStoragePermission():Observable<PermissionEnum>
    fun showToastAtCenterOfScreen(message: String)
    fun trackChatEvents(events:Trackable)
    /**
     * This overload accepts NewEvents, while the one above accepts a Trackable.
     */
    fun trackChatEvents(newEvents : NewEvents)
    @Throws(JSONException::class)
    fun requestGroupCreate(name: String, channelUrl: String?, channelCoverUrl: String?, activityTopic: String): Observable<IChatChannel>
    @Throws(JSONException::class)
    fun requestGroupUpdate(channelUrl: String, activityTopic: String?, description: String?, name: String?):Observable<Boolean>
    /**
     * Takes the list's url and the loaded count.
     */
    fun trackChatListLoadedEvent(url:String,count:Int)

}
