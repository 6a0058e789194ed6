/*
 * Writes LoginTwoFactorCredentialsCheckMutation's variables: email and both flags on every call,
 * and password only when its Input was set.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class LoginTwoFactorCredentialsCheckMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val `mutation`: LoginTwoFactorCredentialsCheckMutation,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("email", mutation.email)
    // An unset password omits the key, which differs from passing an explicit null.
    if (mutation.password.defined) {
      writer.writeString("password", mutation.password.value)
    }
    // Both booleans are written even when they are false.
    writer.writeBoolean("sendOTP", mutation.sendOTP)
    writer.writeBoolean("skipPasswordValidation", mutation.skipPasswordValidation)
  }
}
