/*
 * Writes LoginGetOTPMutation's variables: mobile and site on every call, and appInfo only when its
 * Input was set.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class LoginGetOTPMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val `mutation`: LoginGetOTPMutation,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("mobile", mutation.mobile)
    writer.writeString("site", mutation.site)
    // If appInfo is unset, the key is left out entirely. If it is set to null, the key is still
    // written, with a null marshaller.
    if (mutation.appInfo.defined) {
      writer.writeObject("appInfo", mutation.appInfo.value?.marshaller())
    }
  }
}
