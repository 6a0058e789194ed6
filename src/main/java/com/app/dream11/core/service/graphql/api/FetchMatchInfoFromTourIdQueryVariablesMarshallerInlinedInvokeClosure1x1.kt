/*
 * Writes the query's two request variables from the given query object: site as a string, then id
 * as an int.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class FetchMatchInfoFromTourIdQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: FetchMatchInfoFromTourIdQuery,
) : InputFieldMarshaller {
    public override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("id", query.id)
    }
}
