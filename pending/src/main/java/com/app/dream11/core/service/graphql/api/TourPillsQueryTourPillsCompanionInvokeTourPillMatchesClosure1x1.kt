package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one match list element as a nested object via TourPillMatch.invoke.
 */
internal object TourPillsQueryTourPillsCompanionInvokeTourPillMatchesClosure1x1 : Function1<ResponseReader.ObjectReader, TourPillsQuery.TourPillMatch> {
	override fun invoke(objectReader: ResponseReader.ObjectReader): TourPillsQuery.TourPillMatch
			= objectReader.readObject { reader -> TourPillsQuery.TourPillMatch.invoke(reader) }
}
