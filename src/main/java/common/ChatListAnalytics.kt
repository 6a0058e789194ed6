package common

import o.BaseFeature
import o.EventSource
import o.ScreenNameProperty
import o.Trackable

/** One analytics property value (the number of chats in the list). */
data class ChatCountProperty(val value: Int)

/** One analytics property value (the HTTP code of a failed call). */
data class HttpCodeProperty(val value: Int)

/** One analytics property value (the error text of a failed call). */
data class ErrorTextProperty(val value: String?)

/** One analytics property value (the tab a page belongs to). */
data class TabNameProperty(val value: String)

/** Sent when the chat list failed to load. */
data class ChatListLoadErrorEvent(
    val httpCode: HttpCodeProperty,
    val errorText: ErrorTextProperty,
    val source: EventSource,
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "ChatListLoadError",
        "httpCode" to httpCode.value,
        "errorText" to errorText.value,
        "source" to source.value,
    )
}

/** Sent when the chat list's floating button is tapped. */
data class ChatFabClickedEvent(
    val chatCount: ChatCountProperty,
    val source: EventSource,
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "ChatFabClicked",
        "chatCount" to chatCount.value,
        "source" to source.value,
    )
}

/** Sent when a page of a paged view (e.g. the empty chat list's pager) is selected; page numbers start at 1. */
data class TabPageSelectedEvent(
    val tabName: TabNameProperty?,
    val screenName: ScreenNameProperty,
    val source: EventSource,
    val version: Int,
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf<String, Any?>(
        "eventName" to "TabPageSelected",
        "screenName" to screenName.value,
        "source" to source.value,
        "version" to version,
    ).apply { tabName?.let { put("tabName", it.value) } }
}

/** Sends GroupCreationInitiated: where the creation started, and how many groups the user has. */
fun trackGroupCreationInitiated(
    feature: BaseFeature,
    source: String,
    leagueId: Long?,
    roundStatus: String?,
    noOfGroups: Int,
    noOfChannels: Int,
    version: Int,
) {
    val event = app.GroupCreationInitiated(
        leagueId?.let { app.LeagueId(it) },
        app.NoOfChannels(noOfChannels),
        app.NoOfGroups(noOfGroups),
        roundStatus?.let { app.RoundStatus(it) },
        app.GroupCreationSource(source),
    )
    feature.trackEvent(Trackable { event.properties + ("version" to version) })
}

/** Sends StartDMInitiated: where starting a DM began, and how many chats the user has. */
fun trackStartDMInitiated(feature: BaseFeature, source: String, chatCount: Int) {
    feature.trackEvent(Trackable {
        linkedMapOf("eventName" to "StartDMInitiated", "source" to source, "chatCount" to chatCount)
    })
}

/** Reports a failure that reached a screen to the crash log, unless it is a server error shown to the user. */
fun fetchReportError(throwable: Throwable) {
    if (throwable !is com.app.dream11.model.ErrorModel) {
        ErrorLogger.logException(throwable)
    }
}
