/*
 * Stateless function object that builds a GRecommendedProfile.ChannelInfo from whatever
 * ResponseReader it is handed.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileEdgeCompanionInvokeChannelInfoClosure1x1 : (ResponseReader) -> GRecommendedProfile.ChannelInfo {
  override operator fun invoke(reader: ResponseReader): GRecommendedProfile.ChannelInfo = GRecommendedProfile.ChannelInfo(reader)
}
