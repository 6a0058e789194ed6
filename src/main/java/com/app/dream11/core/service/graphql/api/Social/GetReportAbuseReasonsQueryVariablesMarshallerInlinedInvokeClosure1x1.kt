/*
 * Writes the query's single variable, entityType, into the request as its raw string value under
 * the key entityType, reading it from the wrapped query.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class GetReportAbuseReasonsQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetReportAbuseReasonsQuery,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("entityType", query.entityType.rawValue)
  }
}
