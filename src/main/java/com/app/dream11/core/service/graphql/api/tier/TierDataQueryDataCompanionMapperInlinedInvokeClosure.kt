/*
 * Adapts TierDataQuery.Data parsing to the ResponseFieldMapper interface by forwarding the
 * response reader to Data's companion invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierDataQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierDataQuery.Data> {
  public override fun map(responseReader: ResponseReader): TierDataQuery.Data = TierDataQuery.Data.invoke(responseReader)
}
