package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Awards companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryAwardsCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.Awards> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
