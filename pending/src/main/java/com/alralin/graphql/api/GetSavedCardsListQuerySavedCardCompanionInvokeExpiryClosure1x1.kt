package com.alralin.graphql.api

import o.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeExpiryClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Expiry> {
  /**
   * Builds the expiry object from the nested reader.
   */
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Expiry = GetSavedCardsListQuery.Expiry(reader)
}
