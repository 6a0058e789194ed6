package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless singleton that parses one profile picture with the companion's own invoke.
 */
internal object UserProfilePicParser : (onPlayFromSearch) -> MiniProfileQuery.ProfilePic {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(reader)
}
