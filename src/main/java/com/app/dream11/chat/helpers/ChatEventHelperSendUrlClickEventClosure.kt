/*
 * Builds UrlClicked with the clicked url, its source and the advertisement flag, lets the helper
 * append its common properties to that event, then hands it to the helper's feature to track.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends UrlClicked with the current channel's common properties. */
internal class ChatEventHelperSendUrlClickEventClosure(
    private val url: String,
    private val source: String,
    private val isAdvertisement: Boolean,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("UrlClicked").addProperty("url", url).addProperty("source", source)
                .addProperty("isAdvertisement", isAdvertisement)
                .also { helper.addCommonProperties(it) }
        )
    }
}
