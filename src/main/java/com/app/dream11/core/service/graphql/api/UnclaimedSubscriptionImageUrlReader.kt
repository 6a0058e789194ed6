/*
 * Builds a WatchAlneRenLiveQuery.ImageUrl from a ResponseReader through that type's companion
 * invoke, and is handed to readObject by the UnclaimedSubscription list-item reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object
UnclaimedSubscriptionImageUrlReader : Function1<ResponseReader, WatchAlneRenLiveQuery.ImageUrl>
    {
            override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
                    WatchAlneRenLiveQuery.ImageUrl.invoke(reader)
                    }
