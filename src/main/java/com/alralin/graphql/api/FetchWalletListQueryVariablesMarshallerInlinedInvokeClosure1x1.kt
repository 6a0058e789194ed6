/*
 * Writes a FetchWalletListQuery's five variables into an InputFieldWriter as strings, reading the
 * stored query's properties on each marshal call.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FetchWalletListQueryVariablesMarshallerInlinedInvokeClosure1x1: InputFieldMarshaller {
  private val query: FetchWalletListQuery

  constructor(query: FetchWalletListQuery) {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // There are no defined checks here, so all five keys are written every time.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
