/*
 * Builds the contest summary of a tour pill match from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeContestSummaryClosure1x1 : Function1<ResponseReader, TourPillsQuery.ContestSummary> {
	/**
	 * All field parsing is left to the companion factory.
	 */
	override fun invoke(responseReader: ResponseReader): TourPillsQuery.ContestSummary
			= TourPillsQuery.ContestSummary.invoke(responseReader)
}
