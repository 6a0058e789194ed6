package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch

/**
 * Reads each list element through ProfilePicReader, so every element becomes its own ProfilePic.
 */
internal object GRecommendedProfileEdgeCompanionInvokeProfilePicClosure1x1 : (onPlayFromSearch.Instrument) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: onPlayFromSearch.Instrument): GRecommendedProfile.ProfilePic =
      reader.`$values`(ProfilePicReader)
}
