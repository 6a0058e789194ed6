package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads each list element through ProfilePicReader, so every element becomes its own ProfilePic.
 */
internal object GRecommendedProfileEdgeCompanionInvokeProfilePicClosure1x1 : (onPlayFromSearch.ListItemReader) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: onPlayFromSearch.ListItemReader): GRecommendedProfile.ProfilePic =
      reader.readObject(ProfilePicReader)
}
