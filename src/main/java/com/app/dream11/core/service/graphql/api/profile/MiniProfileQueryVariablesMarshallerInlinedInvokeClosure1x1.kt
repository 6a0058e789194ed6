/*
 * Writes the wrapped MiniProfileQuery's id and isAwardsEnabled into an InputFieldWriter, reading
 * both from the query each time marshal runs.
 */
package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the variables of the query.
class MiniProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(internal val query: MiniProfileQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // The key strings must match the variable names the GraphQL operation declares.
    writer.writeInt("id", query.id)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
  }
}
