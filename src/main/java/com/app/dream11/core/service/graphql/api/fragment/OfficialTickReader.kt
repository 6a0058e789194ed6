/*
 * Shared, stateless builder of OfficialTick objects from a reader. The OfficialTick list-element
 * closure passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfficialTickReader : (ResponseReader) -> GRecommendedProfile.OfficialTick {
  override operator fun invoke(reader: ResponseReader): GRecommendedProfile.OfficialTick = GRecommendedProfile.OfficialTick(reader)
}
