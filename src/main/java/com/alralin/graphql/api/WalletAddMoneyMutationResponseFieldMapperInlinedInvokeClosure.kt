/*
 * Maps a whole WalletAddMoneyMutation response by passing the ResponseReader straight to
 * Data.invoke, which builds the Data result; the mapper keeps no state, so one instance can be
 * reused.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class WalletAddMoneyMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<WalletAddMoneyMutation.Data> {
  public override fun map(responseReader: ResponseReader): WalletAddMoneyMutation.Data =
      WalletAddMoneyMutation.Data.invoke(responseReader)
}
