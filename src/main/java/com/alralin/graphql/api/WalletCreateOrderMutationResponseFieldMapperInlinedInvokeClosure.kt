package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class WalletCreateOrderMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<WalletCreateOrderMutation.Data> {
  /**
   * Entry point for parsing the create-order response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletCreateOrderMutation.Data =
      WalletCreateOrderMutation.Data.invoke(responseReader)
}
