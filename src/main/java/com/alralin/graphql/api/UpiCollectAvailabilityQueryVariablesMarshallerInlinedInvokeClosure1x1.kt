/*
 * Writes the query's variables to an InputFieldWriter under fixed names, taking four string values
 * straight from the query.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UpiCollectAvailabilityQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: UpiCollectAvailabilityQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    // The customer value is written as a nested object through the marshaller it supplies, not
    // field by field here.
    writer.writeObject("customer", query.customer.marshaller())
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
