/*
 * Serializes the query's variables for Apollo: marshal reads isCbFlowEnabled from the captured
 * TierInitInfoQuery and writes it to the InputFieldWriter.
 */
package com.app.dream11.core.service.graphql.api.tier

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class TierInitInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: TierInitInfoQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // The key string is the variable name sent with the operation, so it must match the query's
    // declared variable.
    writer.writeBoolean("isCbFlowEnabled", query.isCbFlowEnabled)
  }
}
