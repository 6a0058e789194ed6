/*
 * Writes the variables of one GetUpiPluginGetSessionTokenPayloadQuery into an InputFieldWriter;
 * customer, accountKey and merchantKey are always written, the other three only when defined.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetUpiPluginGetSessionTokenPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetUpiPluginGetSessionTokenPayloadQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // udfParameters goes through writeCustom with CustomType.JSONOBJECT, so it is written as that
    // custom scalar rather than as a string.
    if (query.udfParameters.defined) {
      writer.writeCustom("udfParameters", CustomType.JSONOBJECT, query.udfParameters.value)
    }
    // customer is a nested input object, written through its own marshaller.
    writer.writeObject("customer", query.customer.marshaller())
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("merchantKey", query.merchantKey)
    // Unlike in the other queries' marshallers, checksum and base64Request are optional here; an
    // undefined value is left out entirely.
    if (query.checksum.defined) {
      writer.writeString("checksum", query.checksum.value)
    }
    if (query.base64Request.defined) {
      writer.writeString("base64Request", query.base64Request.value)
    }
  }
}
