/*
 * Marshals HomeMyMatchesCarouselQuery's variables for an Apollo request, reading them from the
 * wrapped query instance.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query variables; showJoinCount only when it was set.
class HomeMyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: HomeMyMatchesCarouselQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // An undefined value leaves the key absent; a defined value, null included, goes to
    // writeBoolean.
    if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
