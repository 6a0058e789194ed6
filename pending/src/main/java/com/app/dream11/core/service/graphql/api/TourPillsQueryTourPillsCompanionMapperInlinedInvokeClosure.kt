package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper for the top-level TourPills object; reading is done by TourPills.invoke.
 */
class TourPillsQueryTourPillsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.TourPills> {
	override fun map(responseReader: ResponseReader): TourPillsQuery.TourPills
			= TourPillsQuery.TourPills.invoke(responseReader)
}
