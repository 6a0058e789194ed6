/*
 * Lets Apollo map a response reader to a tour pill match wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourPillsQueryTourPillMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.TourPillMatch> {
	/**
	 * Each call delegates to the companion factory, so the parsing rules live there.
	 */
	override fun map(responseReader: ResponseReader): TourPillsQuery.TourPillMatch
			= TourPillsQuery.TourPillMatch.invoke(responseReader)
}
