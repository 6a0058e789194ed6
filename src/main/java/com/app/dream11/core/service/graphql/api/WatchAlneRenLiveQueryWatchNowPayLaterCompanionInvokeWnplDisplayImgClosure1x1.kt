/*
 * Reads one list item as a WnplDisplayImg object, passing WatchNowPayLaterWnplDisplayImgReader to
 * readObject so the nested reader becomes a WnplDisplayImg.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object
WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImgClosure1x1 : Function1<ResponseReader.ListItemReader,
        WatchAlneRenLiveQuery.WnplDisplayImg>
{
            override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.WnplDisplayImg =
                    reader.readObject(WatchNowPayLaterWnplDisplayImgReader)
}
