/*
 * Maps a whole WalletCreateOrderMutation response by handing the ResponseReader to Data.invoke,
 * which builds the Data result; the mapper keeps no state, so one instance can be reused.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class WalletCreateOrderMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<WalletCreateOrderMutation.Data> {
  public override fun map(responseReader: ResponseReader): WalletCreateOrderMutation.Data =
      WalletCreateOrderMutation.Data.invoke(responseReader)
}
