package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

/**
 * Writes the query variables; each key must match a variable name declared in the query document.
 */
class ProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: ProfileQuery) : onFastForward {
  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    writer.InstrumentAction("userId", query.userId)
    // Sites is written as a list, one entry per element, in the query's order.
    writer.Instrument("sites", ProfileQuerySitesWriter(query))
    writer.InstrumentAction("limit", query.limit)
    // The after value goes through a different writer call than the other variables.
    writer.values("after", query.after)
    writer.InstrumentAction("isAwardsEnabled", query.isAwardsEnabled)
    writer.InstrumentAction("showSkillScore", query.showSkillScore)
  }
}
