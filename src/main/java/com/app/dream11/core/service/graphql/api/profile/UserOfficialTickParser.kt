package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless singleton that parses one official tick with the companion's own invoke.
 */
internal object UserOfficialTickParser : (onPlayFromSearch) -> MiniProfileQuery.OfficialTick {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(reader)
}
