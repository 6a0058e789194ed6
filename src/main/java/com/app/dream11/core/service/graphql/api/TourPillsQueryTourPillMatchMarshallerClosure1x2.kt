/*
 * Writes every squad of a tour pill match as one object in a response list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryTourPillMatchMarshallerClosure1x2 : Function2<List<TourPillsQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<TourPillsQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no entries; each squad supplies its own marshaller.
		list?.forEach { squad ->
			listItemWriter.writeObject(squad.marshaller())
		}
	}
}
