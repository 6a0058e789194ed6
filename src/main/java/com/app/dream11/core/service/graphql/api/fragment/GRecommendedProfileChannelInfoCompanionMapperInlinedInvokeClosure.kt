package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that builds a ChannelInfo straight from the reader it is given, holding no state between
 * calls.
 */
class GRecommendedProfileChannelInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.ChannelInfo> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.ChannelInfo =
      GRecommendedProfile.ChannelInfo(responseReader)
}
