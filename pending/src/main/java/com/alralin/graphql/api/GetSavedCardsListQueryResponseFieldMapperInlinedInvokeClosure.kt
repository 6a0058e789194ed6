package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class GetSavedCardsListQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetSavedCardsListQuery.Data> {
  /**
   * Field parsing is delegated to the Data constructor.
   */
  override fun map(reader: ResponseReader): GetSavedCardsListQuery.Data = GetSavedCardsListQuery.Data(reader)
}
