package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for the root Data object; unlike siblings, its map return is non-nullable.
 */
public class ContestInfoQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Data =
      ContestInfoQuery.Data.invoke(responseReader)
}
