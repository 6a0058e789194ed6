/*
 * Turns a ResponseReader into a GetSavedCardsListQuery.Data by passing the reader straight to the
 * Data constructor, which does all parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetSavedCardsListQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetSavedCardsListQuery.Data> {
  override fun map(reader: ResponseReader): GetSavedCardsListQuery.Data = GetSavedCardsListQuery.Data(reader)
}
