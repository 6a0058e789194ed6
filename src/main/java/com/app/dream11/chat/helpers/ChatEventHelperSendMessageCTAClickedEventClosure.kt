/*
 * Tracks MessageCTAClicked with the connection status's raw value, empty when the status is null,
 * and the flow; the helper adds its common properties to the same event before it is sent.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents

/** Function object that sends MessageCTAClicked with the current channel's common properties. */
internal class ChatEventHelperSendMessageCTAClickedEventClosure(
    private val status: MyConnectionStatus?,
    private val flow: String,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("MessageCTAClicked").addProperty("connectionStatus", status?.rawValue ?: "").addProperty("flow", flow)
                .also { helper.addCommonProperties(it) }
        )
    }
}
