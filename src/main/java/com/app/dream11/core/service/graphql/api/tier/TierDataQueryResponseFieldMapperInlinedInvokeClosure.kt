/*
 * Top-level response mapper for TierDataQuery; map passes the whole response reader to Data's
 * companion invoke and returns the built Data.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierDataQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<TierDataQuery.Data> {
  public override fun map(responseReader: ResponseReader): TierDataQuery.Data = TierDataQuery.Data.invoke(responseReader)
}
