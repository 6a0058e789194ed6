/*
 * Turns a ResponseReader into LoginGetOTPMutation's root Data by passing it unchanged to Data's
 * companion invoke. No parsing happens here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LoginGetOTPMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<LoginGetOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginGetOTPMutation.Data =
      LoginGetOTPMutation.Data.invoke(responseReader)
}
