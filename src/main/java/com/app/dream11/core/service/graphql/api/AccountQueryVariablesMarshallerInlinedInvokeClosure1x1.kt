/*
 * Writes the wrapped AccountQuery's variables into a request, and shouldShowIW is the only one
 * written.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AccountQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: AccountQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Only write the variable when it was explicitly set
    if (query.shouldShowIW.defined) {
      // A value that is defined but null is still written, since the cast to Boolean? lets null
      // through.
      writer.writeBoolean("shouldShowIW", query.shouldShowIW.value as Boolean?)
    }
  }
}
