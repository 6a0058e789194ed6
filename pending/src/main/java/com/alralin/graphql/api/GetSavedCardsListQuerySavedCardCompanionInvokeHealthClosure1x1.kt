package com.alralin.graphql.api

import o.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Health> {
  /**
   * Builds the health object from the nested reader.
   */
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Health = GetSavedCardsListQuery.Health(reader)
}
