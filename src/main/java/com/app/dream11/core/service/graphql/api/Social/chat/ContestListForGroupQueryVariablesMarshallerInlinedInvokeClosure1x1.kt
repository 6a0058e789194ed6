/*
 * Serializes the query's variables through an InputFieldWriter. Four values are always written,
 * while each optional boolean is written only when its Input wrapper is defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestListForGroupQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: ContestListForGroupQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // channelUrl, roundId, limit and page are written on every call, in this order, from the query
    // given at construction.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("roundId", query.roundId)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // An undefined Input leaves its key out entirely. A defined one writes its value, which may be
    // null, so "absent" and "explicit null" stay distinct.
    if (query.isJoined.defined) {
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if (query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if (query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
    }
    if (query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
    }
  }
}
