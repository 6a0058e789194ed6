package com.app.dream11.core.service.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

/**
 * Writes this query's variables through the writer; each call pairs a variable name with its value
 * from the query.
 */
public class MatchDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: MatchDataQuery,
) : onFastForward {
  public override fun marshal(writer: onMediaButtonEvent) {
    // The site goes through values while the other variables go through InstrumentAction.
    writer.values("site", query.site)
    writer.InstrumentAction("tourId", query.tourId)
    writer.InstrumentAction("matchId", query.matchId)
    writer.InstrumentAction("showJoinCount", query.showJoinCount)
    // Optional inputs are only written when they were set
    if(query.fetchNotificationData.values_4) {
      writer.InstrumentAction("fetchNotificationData", query.fetchNotificationData.valueOf)
    }
    if(query.fetchNetworkInMatchData.values_4) {
      writer.InstrumentAction("fetchNetworkInMatchData", query.fetchNetworkInMatchData.valueOf)
    }
  }
}
