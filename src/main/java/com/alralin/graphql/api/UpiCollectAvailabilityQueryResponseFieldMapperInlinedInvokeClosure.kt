/*
 * Supplies a ResponseFieldMapper for the query's Data; map hands the given reader to Data.invoke,
 * which builds the result, and returns it unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpiCollectAvailabilityQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<UpiCollectAvailabilityQuery.Data> {
  override fun map(responseReader: ResponseReader): UpiCollectAvailabilityQuery.Data =
      UpiCollectAvailabilityQuery.Data.invoke(responseReader)
}
