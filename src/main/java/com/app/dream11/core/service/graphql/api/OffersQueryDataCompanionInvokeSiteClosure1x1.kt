/*
 * Builds OffersQuery.Site directly from the given reader, with no list step or nested readObject
 * call around it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryDataCompanionInvokeSiteClosure1x1 : Function1<ResponseReader, OffersQuery.Site> {
  override fun invoke(reader: ResponseReader): OffersQuery.Site {
    return OffersQuery.Site.invoke(reader)
  }
}
