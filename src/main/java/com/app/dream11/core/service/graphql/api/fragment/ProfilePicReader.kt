/*
 * Shared, stateless builder of ProfilePic objects from a reader. The ProfilePic list-element
 * closure passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfilePicReader : (ResponseReader) -> GRecommendedProfile.ProfilePic {
  override operator fun invoke(reader: ResponseReader): GRecommendedProfile.ProfilePic = GRecommendedProfile.ProfilePic(reader)
}
