/*
 * Exposes OffersQuery.Data.invoke as a ResponseFieldMapper, so a response parser can turn the root
 * of an offers response into Data; each map call builds a new Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Data> {
  override fun map(responseReader: ResponseReader): OffersQuery.Data = OffersQuery.Data.invoke(responseReader)
}
