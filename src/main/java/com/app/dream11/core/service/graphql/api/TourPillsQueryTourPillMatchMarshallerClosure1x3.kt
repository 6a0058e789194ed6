/*
 * Writes every notification subscription of a tour pill match as one object in a response list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryTourPillMatchMarshallerClosure1x3 : Function2<List<TourPillsQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<TourPillsQuery.NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no entries; each subscription supplies its own marshaller.
		list?.forEach { subscription ->
			listItemWriter.writeObject(subscription.marshaller())
		}
	}
}
