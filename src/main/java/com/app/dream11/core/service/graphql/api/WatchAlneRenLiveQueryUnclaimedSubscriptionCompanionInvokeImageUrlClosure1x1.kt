/*
 * Reads one list item as an ImageUrl object: readObject is given
 * UnclaimedSubscriptionImageUrlReader, which turns the item's nested reader into an ImageUrl.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object
WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrlClosure1x1 :
    Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.ImageUrl> {
  override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.ImageUrl =
      reader.readObject(UnclaimedSubscriptionImageUrlReader)
}
