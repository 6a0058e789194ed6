package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds the nested user object from its reader by delegating to the companion invoke.
 */
internal object MiniProfileQueryDataCompanionInvokeUserClosure1x1 : (onPlayFromSearch) -> MiniProfileQuery.User {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(reader)
}
