/*
 * Writes the six query variables of a GetSavedCardsListQuery into an InputFieldWriter under fixed
 * keys. The query is kept by reference, so its values are read when marshal runs.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetSavedCardsListQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetSavedCardsListQuery,
) : InputFieldMarshaller {
  /**
   * IOException from the writer is not caught here and passes to the caller.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    // amount is the only variable written as a double; the other five are strings.
    writer.writeDouble("amount", query.amount)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
