/*
 * Builds a WnplDisplayImg from a ResponseReader through its companion invoke, and is handed to
 * readObject by the WatchNowPayLater list-item reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchNowPayLaterWnplDisplayImgReader : Function1<ResponseReader,
        WatchAlneRenLiveQuery.WnplDisplayImg>
{
            override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg =
                    WatchAlneRenLiveQuery.WnplDisplayImg.invoke(reader)
}
