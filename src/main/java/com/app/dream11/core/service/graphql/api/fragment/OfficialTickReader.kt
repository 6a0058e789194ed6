package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Singleton builder for OfficialTick, reused for every element of a list.
 */
internal object OfficialTickReader : (onPlayFromSearch) -> GRecommendedProfile.OfficialTick {
  override operator fun invoke(reader: onPlayFromSearch): GRecommendedProfile.OfficialTick = GRecommendedProfile.OfficialTick(reader)
}
