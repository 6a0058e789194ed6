/*
 * Writes the wrapped query's variables for a request: marshal copies id, eventType and device into
 * the InputFieldWriter as string inputs, in that order, under those exact names.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FetchAppsFlyerDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: FetchAppsFlyerDataQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("id", query.id)
    writer.writeString("eventType", query.eventType)
    writer.writeString("device", query.device)
  }
}
