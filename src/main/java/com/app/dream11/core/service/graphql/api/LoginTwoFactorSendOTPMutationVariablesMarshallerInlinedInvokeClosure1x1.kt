/*
 * Writes LoginTwoFactorSendOTPMutation's variables: userIdentifier on every call, and mobileNumber
 * only when its Input was set.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class LoginTwoFactorSendOTPMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val `mutation`: LoginTwoFactorSendOTPMutation,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // An unset mobileNumber is omitted. When it is present, it is written before userIdentifier.
    if (mutation.mobileNumber.defined) {
      writer.writeString("mobileNumber", mutation.mobileNumber.value)
    }
    writer.writeString("userIdentifier", mutation.userIdentifier)
  }
}
