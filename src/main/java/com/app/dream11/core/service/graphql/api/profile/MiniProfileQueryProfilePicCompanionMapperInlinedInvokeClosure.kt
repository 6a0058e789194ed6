package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the ProfilePic companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryProfilePicCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.ProfilePic> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
