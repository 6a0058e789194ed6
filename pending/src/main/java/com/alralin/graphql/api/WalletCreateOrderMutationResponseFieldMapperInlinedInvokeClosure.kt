package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class WalletCreateOrderMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  /**
   * Entry point for parsing the create-order response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletCreateOrderMutation.Data =
      WalletCreateOrderMutation.Data.invoke(responseReader)
}
