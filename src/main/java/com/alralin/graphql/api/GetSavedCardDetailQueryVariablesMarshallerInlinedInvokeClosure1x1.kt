/*
 * Writes the six query variables of a GetSavedCardDetailQuery into an InputFieldWriter, one string
 * per property, under fixed keys. The query is kept by reference, so values are read when marshal
 * runs, not when this object is built.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetSavedCardDetailQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetSavedCardDetailQuery,
) : InputFieldMarshaller {
  /**
   * IOException from the writer is not caught here and passes to the caller.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("token", query.token)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
