/*
 * Writes every tour list entry into a response list, accepting a null list and null entries.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryTourPillsMarshallerClosure1x1 : Function2<List<TourPillsQuery.TourList?>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<TourPillsQuery.TourList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes nothing, while a null entry passes null to writeObject instead of a
		// marshaller.
		list?.forEach { tourList ->
			listItemWriter.writeObject(tourList?.marshaller())
		}
	}
}
