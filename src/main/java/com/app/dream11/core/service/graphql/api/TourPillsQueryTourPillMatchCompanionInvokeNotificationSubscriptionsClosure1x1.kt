/*
 * Reads one notification subscription object from a list entry while a tour pill match is being
 * parsed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourPillMatchCompanionInvokeNotificationSubscriptionsClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.NotificationSubscription> {
	/**
	 * readObject hands a nested reader to the subscription's companion factory.
	 */
	override fun invoke(objectReader: ResponseReader.ListItemReader): TourPillsQuery.NotificationSubscription
			= objectReader.readObject { reader -> TourPillsQuery.NotificationSubscription.invoke(reader) }
}
