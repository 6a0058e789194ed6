package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class WalletAutoDebitMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<WalletAutoDebitMutation.Data> {
  /**
   * Entry point for parsing the auto-debit response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletAutoDebitMutation.Data =
      WalletAutoDebitMutation.Data.invoke(responseReader)
}
