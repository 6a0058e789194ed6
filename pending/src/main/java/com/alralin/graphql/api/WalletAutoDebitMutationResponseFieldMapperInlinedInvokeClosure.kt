package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class WalletAutoDebitMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  /**
   * Entry point for parsing the auto-debit response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletAutoDebitMutation.Data =
      WalletAutoDebitMutation.Data.invoke(responseReader)
}
