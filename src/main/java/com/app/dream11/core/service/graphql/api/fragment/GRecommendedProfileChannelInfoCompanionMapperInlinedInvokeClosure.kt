/*
 * Exposes ChannelInfo parsing as an Apollo ResponseFieldMapper. Each map call builds a new
 * GRecommendedProfile.ChannelInfo from the reader it is given, so code that expects a mapper can
 * use it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileChannelInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile.ChannelInfo> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile.ChannelInfo =
      GRecommendedProfile.ChannelInfo(responseReader)
}
