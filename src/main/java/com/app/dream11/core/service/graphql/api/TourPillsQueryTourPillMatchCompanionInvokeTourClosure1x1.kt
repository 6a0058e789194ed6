/*
 * Builds the tour of a tour pill match from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeTourClosure1x1 : Function1<ResponseReader, TourPillsQuery.Tour> {
	/**
	 * No parsing happens here beyond delegation.
	 */
	override fun invoke(responseReader: ResponseReader): TourPillsQuery.Tour
			= TourPillsQuery.Tour.invoke(responseReader)
}
