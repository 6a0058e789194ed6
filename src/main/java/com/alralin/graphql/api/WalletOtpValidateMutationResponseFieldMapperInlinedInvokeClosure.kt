/*
 * Maps a whole WalletOtpValidateMutation response by handing the ResponseReader to Data.invoke,
 * which builds the Data result; the mapper keeps no state, so one instance can be reused.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class WalletOtpValidateMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<WalletOtpValidateMutation.Data> {
  public override fun map(responseReader: ResponseReader): WalletOtpValidateMutation.Data =
      WalletOtpValidateMutation.Data.invoke(responseReader)
}
