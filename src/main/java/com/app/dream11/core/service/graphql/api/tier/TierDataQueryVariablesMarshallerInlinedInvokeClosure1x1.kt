/*
 * Serializes TierDataQuery variables into an input field writer, writing tierId conditionally and
 * isCbFlowEnabled on every call.
 */
package com.app.dream11.core.service.graphql.api.tier

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class TierDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: TierDataQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // The tierId field is left out entirely unless its value is defined, so an unset optional
    // sends no tierId key.
    if (query.tierId.defined) {
          writer.writeInt("tierId", query.tierId.value)
        }
    writer.writeBoolean("isCbFlowEnabled", query.isCbFlowEnabled)
  }
}
