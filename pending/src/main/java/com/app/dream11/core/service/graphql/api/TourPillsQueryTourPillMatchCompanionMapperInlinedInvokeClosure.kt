package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper for a whole TourPillMatch; reading is handed wholly to TourPillMatch.invoke.
 */
class TourPillsQueryTourPillMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.TourPillMatch> {
	override fun map(responseReader: ResponseReader): TourPillsQuery.TourPillMatch
			= TourPillsQuery.TourPillMatch.invoke(responseReader)
}
