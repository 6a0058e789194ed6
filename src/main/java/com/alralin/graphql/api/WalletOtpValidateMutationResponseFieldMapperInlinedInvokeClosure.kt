package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class WalletOtpValidateMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<WalletOtpValidateMutation.Data> {
  /**
   * Entry point for parsing the OTP-validate response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletOtpValidateMutation.Data =
      WalletOtpValidateMutation.Data.invoke(responseReader)
}
