package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the ProfilePic companion parser to the ResponseFieldMapper interface, adding no logic.
 */
class MiniProfileQueryProfilePicCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.ProfilePic> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
