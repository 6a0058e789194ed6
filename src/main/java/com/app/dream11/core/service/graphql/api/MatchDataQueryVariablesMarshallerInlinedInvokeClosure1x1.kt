/*
 * Writes the MatchDataQuery held at construction into an InputFieldWriter as named variables:
 * site, tourId, matchId and showJoinCount on each call, and the two fetch flags only when defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class MatchDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: MatchDataQuery,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("tourId", query.tourId)
    writer.writeInt("matchId", query.matchId)
    writer.writeBoolean("showJoinCount", query.showJoinCount)
    // Optional inputs are only written when they were set
    if(query.fetchNotificationData.defined) {
      // An undefined flag leaves no entry at all, which differs from writing false.
      writer.writeBoolean("fetchNotificationData", query.fetchNotificationData.value)
    }
    if(query.fetchNetworkInMatchData.defined) {
      writer.writeBoolean("fetchNetworkInMatchData", query.fetchNetworkInMatchData.value)
    }
  }
}
