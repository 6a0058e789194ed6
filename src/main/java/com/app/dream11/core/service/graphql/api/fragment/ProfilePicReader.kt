package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Singleton builder for ProfilePic, reused for every element of a list.
 */
internal object ProfilePicReader : (onPlayFromSearch) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: onPlayFromSearch): GRecommendedProfile.ProfilePic = GRecommendedProfile.ProfilePic(reader)
}
