package com.alralin.graphql.api

import o.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeTypeClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Type> {
  /**
   * Builds the type object from the nested reader.
   */
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Type = GetSavedCardsListQuery.Type(reader)
}
