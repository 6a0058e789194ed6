package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class WalletAddMoneyMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  /**
   * Maps the whole response root to Data; any field parsing is delegated to Data.invoke.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletAddMoneyMutation.Data =
      WalletAddMoneyMutation.Data.invoke(responseReader)
}
