package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for the root Data object; unlike siblings, its map return is non-nullable.
 */
public class ContestInfoQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Data =
      ContestInfoQuery.Data.invoke(responseReader)
}
