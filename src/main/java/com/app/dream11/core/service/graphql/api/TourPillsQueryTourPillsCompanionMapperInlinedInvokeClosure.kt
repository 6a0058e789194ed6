/*
 * Lets Apollo map a response reader to tour pills wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourPillsQueryTourPillsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.TourPills> {
	/**
	 * Each call delegates to the companion factory, which holds the parsing rules.
	 */
	override fun map(responseReader: ResponseReader): TourPillsQuery.TourPills
			= TourPillsQuery.TourPills.invoke(responseReader)
}
