/*
 * Reads one list element as a nested object and builds an OffersQuery.Data1 from the child reader
 * that readObject passes into the lambda, not the list reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryBannerCompanionInvokeDataClosure1x1 : Function1<ResponseReader.ListItemReader, OffersQuery.Data1>
        {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Data1 {
    return reader.readObject<OffersQuery.Data1> { reader ->
      OffersQuery.Data1.invoke(reader)
    }
  }
}
