package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Function form used to read the nested LoginTwoFactorSendOTP object from its reader.
 */
internal object LoginTwoFactorSendOTPMutationDataCompanionInvokeLoginTwoFactorSendOTPClosure1x1:
    Function1<ResponseReader, LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP> {
  public override fun invoke(reader: ResponseReader): LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP =
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(reader)
}
