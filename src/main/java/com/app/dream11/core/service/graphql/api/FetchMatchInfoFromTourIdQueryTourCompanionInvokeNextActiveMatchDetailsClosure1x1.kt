/*
 * Singleton function object that builds a NextActiveMatchDetails from a ResponseReader, usable
 * wherever a plain (ResponseReader) -> NextActiveMatchDetails function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchMatchInfoFromTourIdQueryTourCompanionInvokeNextActiveMatchDetailsClosure1x1 :
    Function1<ResponseReader, FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
    public override fun invoke(reader: ResponseReader): FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
        FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails.invoke(reader)
}
