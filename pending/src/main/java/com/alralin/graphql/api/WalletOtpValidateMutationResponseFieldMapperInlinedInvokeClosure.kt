package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class WalletOtpValidateMutationResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  /**
   * Entry point for parsing the OTP-validate response root into Data.
   */
  public override fun map(responseReader: onPlayFromSearch): WalletOtpValidateMutation.Data =
      WalletOtpValidateMutation.Data.invoke(responseReader)
}
