/*
 * Builds OffersQuery.MetaData straight from the given reader, with no list step or nested
 * readObject call wrapped around it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryData1CompanionInvokeMetaDataClosure1x1 : Function1<ResponseReader, OffersQuery.MetaData> {
  override fun invoke(reader: ResponseReader): OffersQuery.MetaData {
    return OffersQuery.MetaData.invoke(reader)
  }
}
