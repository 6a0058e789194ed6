/*
 * Writes every campaign slot of a tour list into a GraphQL response list, one object per slot,
 * using that slot's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryTourListMarshallerClosure1x1 : Function2<List<TourPillsQuery.CampaignSlot>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<TourPillsQuery.CampaignSlot>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no entries at all.
		list?.forEach { slot ->
			listItemWriter.writeObject(slot.marshaller())
		}
	}
}
