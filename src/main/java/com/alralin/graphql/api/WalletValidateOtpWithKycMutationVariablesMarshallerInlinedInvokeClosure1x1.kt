/*
 * Writes the mutation's input variables to an InputFieldWriter under their GraphQL names, reading
 * each value from the wrapped mutation; the nested customer and kycInfo inputs are written through
 * their own marshallers.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class WalletValidateOtpWithKycMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletValidateOtpWithKycMutation,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("otp", mutation.otp)
    writer.writeString("validateToken", mutation.validateToken)
    writer.writeString("deviceId", mutation.deviceId)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    // Sends the rawValue string of walletName rather than the walletName object itself.
    writer.writeString("walletName", mutation.walletName.rawValue)
    // Optional inputs are only written when they were explicitly defined
    if (mutation.transactionAmount.defined) {
      writer.writeDouble("transactionAmount", mutation.transactionAmount.value)
    }
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value)
    }
    writer.writeObject("kycInfo", mutation.kycInfo.marshaller())
    if (mutation.meta.defined) {
      // meta goes through the JSONOBJECT custom type, so the writer's adapter for that type
      // decides how the value is serialized.
      writer.writeCustom("meta", CustomType.JSONOBJECT, mutation.meta.value)
    }
  }
}
