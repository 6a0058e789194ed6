/*
 * Writes the variables of a GetUpiPluginUpdateAuthPayloadQuery to an InputFieldWriter.
 * udfParameters, checksum and base64Request are written only when they are marked defined, so an
 * unset one is left out. customer, accountKey and merchantKey are always written.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarType

/** Variables marshaller for GetUpiPluginUpdateAuthPayloadQuery */
class GetUpiPluginUpdateAuthPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetUpiPluginUpdateAuthPayloadQuery
) : InputFieldMarshaller {
  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // udfParameters is written through the JSONOBJECT custom scalar, so the adapter for that type
    // controls its serialisation.
    if (query.udfParameters.defined) {
      writer.writeCustom("udfParameters", CustomType.JSONOBJECT as ScalarType,
          query.udfParameters.value)
    }
    // customer is written as a nested object through its own marshaller.
    writer.writeObject("customer", query.customer.marshaller())
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("merchantKey", query.merchantKey)
    // A defined value may still be null, and it is then written as null.
    if (query.checksum.defined) {
      writer.writeString("checksum", query.checksum.value as String?)
    }
    if (query.base64Request.defined) {
      writer.writeString("base64Request", query.base64Request.value as String?)
    }
  }
}
