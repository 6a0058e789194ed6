package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one campaign slot list element as a nested object via CampaignSlot1.invoke.
 */
internal object TourPillsQueryTourPillMatchCompanionInvokeCampaignSlotClosure1x1 : Function1<ResponseReader.ObjectReader, TourPillsQuery.CampaignSlot1> {
	override fun invoke(objectReader: ResponseReader.ObjectReader): TourPillsQuery.CampaignSlot1
			= objectReader.readObject { reader -> TourPillsQuery.CampaignSlot1.invoke(reader) }
}
