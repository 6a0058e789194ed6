/*
 * Reads one OfficialTick list element. It opens the element as a nested object and hands that
 * object's reader to the shared OfficialTickReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileEdgeCompanionInvokeOfficialTickClosure1x1 : (ResponseReader.ListItemReader) -> GRecommendedProfile.OfficialTick {
  override operator fun invoke(reader: ResponseReader.ListItemReader): GRecommendedProfile.OfficialTick =
      reader.readObject(OfficialTickReader)
}
