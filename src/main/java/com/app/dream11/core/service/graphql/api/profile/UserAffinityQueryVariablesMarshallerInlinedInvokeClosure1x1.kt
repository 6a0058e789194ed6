/*
 * Serializes UserAffinityQuery variables by writing the query's shouldCallUserType value as a
 * boolean input field of that name; any IOException from the writer reaches the caller.
 */
package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class UserAffinityQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: UserAffinityQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeBoolean("shouldCallUserType", query.shouldCallUserType)
  }
}
