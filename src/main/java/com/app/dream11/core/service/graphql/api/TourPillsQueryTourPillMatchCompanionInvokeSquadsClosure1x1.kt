/*
 * Reads one squad object from a list entry while a tour pill match is being parsed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.Squad> {
	/**
	 * The nested reader goes straight to the squad factory.
	 */
	override fun invoke(objectReader: ResponseReader.ListItemReader): TourPillsQuery.Squad
			= objectReader.readObject { reader -> TourPillsQuery.Squad.invoke(reader) }
}
