package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds the nested awards object from its reader by delegating to the companion invoke.
 */
internal object MiniProfileQueryUserCompanionInvokeAwardsClosure1x1 : (onPlayFromSearch) -> MiniProfileQuery.Awards {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(reader)
}
