/*
 * Reads one tour list object from a list entry while tour pills are being parsed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillsCompanionInvokeTourListClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.TourList> {
	/**
	 * readObject hands a nested reader to the tour list factory.
	 */
	override fun invoke(objectReader: ResponseReader.ListItemReader): TourPillsQuery.TourList
			= objectReader.readObject { reader -> TourPillsQuery.TourList.invoke(reader) }
}
