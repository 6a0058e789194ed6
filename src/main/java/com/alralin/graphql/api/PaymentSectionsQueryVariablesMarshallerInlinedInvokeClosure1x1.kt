/*
 * Sends the five variables of the query it was built with to an input field writer, each as a
 * string under a fixed key, in a fixed order.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's variables as string input fields.
class PaymentSectionsQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: PaymentSectionsQuery) : InputFieldMarshaller {
  /**
   * An IOException from any writer call propagates out of marshal.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // A GraphQL server binds variables by name, so each key must stay equal to the variable name
    // it feeds.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
  }
}
