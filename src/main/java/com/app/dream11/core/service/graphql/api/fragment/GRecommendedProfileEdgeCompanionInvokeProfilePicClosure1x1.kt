/*
 * Reads one ProfilePic list element. It opens the element as a nested object and hands that
 * object's reader to the shared ProfilePicReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileEdgeCompanionInvokeProfilePicClosure1x1 : (ResponseReader.ListItemReader) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: ResponseReader.ListItemReader): GRecommendedProfile.ProfilePic =
      reader.readObject(ProfilePicReader)
}
