package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.SocialFeature

internal class GroupChatWindowPresenterMTaggedViewEventHandlerClosure(
    private val socialFeature: SocialFeature,
) : (NewEvents) -> Unit {
    override fun invoke(it: NewEvents) {
        // Every event this handler receives goes only to the IXTELIN tracker, not other trackers.
        socialFeature.trackEvent(it, EventTracker.IXTELIN)
    }
}
