/*
 * Turns a ResponseReader into a GetSavedCardDetailQuery.Data by passing the reader straight to the
 * Data constructor, which does all parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetSavedCardDetailQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
  override fun map(reader: ResponseReader): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data(reader)
}
