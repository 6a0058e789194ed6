/*
 * Writes the variables of one GetThemeQuery into an InputFieldWriter as string fields, in a fixed
 * order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetThemeQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetThemeQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    // base64Request is written only when its input is defined, so an unset value is left out; the
    // other four fields are always written.
    if (query.base64Request.defined) {
      writer.writeString("base64Request", query.base64Request.value)
    }
    writer.writeString("checksum", query.checksum)
  }
}
