/*
 * Serializes ProfileQuery's variables for Apollo by writing userId, sites, limit, after,
 * isAwardsEnabled and showSkillScore, in that order, into an InputFieldWriter, reading each value
 * straight from the query.
 */
package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: ProfileQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("userId", query.userId)
    // The sites list goes through ProfileQuerySitesWriter, which writes one string item for each
    // entry of query.sites.
    writer.writeList("sites", ProfileQuerySitesWriter(query))
    writer.writeInt("limit", query.limit)
    writer.writeString("after", query.after)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    writer.writeBoolean("showSkillScore", query.showSkillScore)
  }
}
