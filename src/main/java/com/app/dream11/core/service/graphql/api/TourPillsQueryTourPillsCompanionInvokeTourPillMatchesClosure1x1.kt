/*
 * Reads one tour pill match object from a list entry while tour pills are being parsed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillsCompanionInvokeTourPillMatchesClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.TourPillMatch> {
	/**
	 * readObject hands a nested reader to the match's companion factory.
	 */
	override fun invoke(objectReader: ResponseReader.ListItemReader): TourPillsQuery.TourPillMatch
			= objectReader.readObject { reader -> TourPillsQuery.TourPillMatch.invoke(reader) }
}
