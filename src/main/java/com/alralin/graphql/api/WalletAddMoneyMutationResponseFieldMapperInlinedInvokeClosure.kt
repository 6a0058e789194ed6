package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class WalletAddMoneyMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<WalletAddMoneyMutation.Data> {
  /**
   * Maps the whole response root to Data; any field parsing is delegated to Data.invoke.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletAddMoneyMutation.Data =
      WalletAddMoneyMutation.Data.invoke(responseReader)
}
