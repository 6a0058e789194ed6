package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Image companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryImageCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
