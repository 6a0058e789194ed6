/*
 * Builds the marquee players of a tour pill match from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeMarqueePlayersClosure1x1 : Function1<ResponseReader, TourPillsQuery.MarqueePlayers> {
	/**
	 * All field parsing is left to the companion factory.
	 */
	override fun invoke(responseReader: ResponseReader): TourPillsQuery.MarqueePlayers
			= TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
