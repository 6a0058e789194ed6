/*
 * Writes every campaign slot of a tour pill match as one object in a response list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryTourPillMatchMarshallerClosure1x1 : Function2<List<TourPillsQuery.CampaignSlot1>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<TourPillsQuery.CampaignSlot1>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no entries; each slot supplies its own marshaller.
		list?.forEach { slot ->
			listItemWriter.writeObject(slot.marshaller())
		}
	}
}
