package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless singleton, so one shared instance serves every image list read.
 */
internal object EdgeImageParser : (onPlayFromSearch) -> MiniProfileQuery.Image {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(reader)
}
