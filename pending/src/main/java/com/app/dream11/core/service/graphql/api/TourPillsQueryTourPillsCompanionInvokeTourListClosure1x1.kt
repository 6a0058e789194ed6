package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one tour list element as a nested object via TourList.invoke.
 */
internal object TourPillsQueryTourPillsCompanionInvokeTourListClosure1x1 : Function1<ResponseReader.ObjectReader, TourPillsQuery.TourList> {
	override fun invoke(objectReader: ResponseReader.ObjectReader): TourPillsQuery.TourList
			= objectReader.readObject { reader -> TourPillsQuery.TourList.invoke(reader) }
}
