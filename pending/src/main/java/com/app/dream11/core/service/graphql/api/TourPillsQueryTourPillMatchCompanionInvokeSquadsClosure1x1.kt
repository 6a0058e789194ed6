package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one squad list element as a nested object via Squad.invoke.
 */
internal object TourPillsQueryTourPillMatchCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ObjectReader, TourPillsQuery.Squad> {
	override fun invoke(objectReader: ResponseReader.ObjectReader): TourPillsQuery.Squad
			= objectReader.readObject { reader -> TourPillsQuery.Squad.invoke(reader) }
}
