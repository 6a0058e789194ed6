/*
 * Turns a MatchListForGroupQuery's variables into request input fields by writing each one by name
 * to the given writer. Three values are written every time, and four flags are written only under
 * a condition.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query's variables; optional inputs are written only when defined.
 */
class MatchListForGroupQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query:MatchListForGroupQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // channelUrl, limit and page are written unconditionally, so their keys appear in every
    // request.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // An undefined flag produces no key at all, while a defined flag is passed to the writer even
    // when its value is null, so the server can tell the two cases apart.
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
