package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch

/**
 * Singleton builder for ProfilePic, reused for every element of a list.
 */
internal object ProfilePicReader : (onPlayFromSearch) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: onPlayFromSearch): GRecommendedProfile.ProfilePic = GRecommendedProfile.ProfilePic(reader)
}
