/*
 * Reads one campaign slot object from a list entry while a tour pill match is being parsed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeCampaignSlotClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.CampaignSlot1> {
	/**
	 * readObject supplies a nested reader that the slot's companion factory parses.
	 */
	override fun invoke(objectReader: ResponseReader.ListItemReader): TourPillsQuery.CampaignSlot1
			= objectReader.readObject { reader -> TourPillsQuery.CampaignSlot1.invoke(reader) }
}
