package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the User companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryUserCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.User> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
