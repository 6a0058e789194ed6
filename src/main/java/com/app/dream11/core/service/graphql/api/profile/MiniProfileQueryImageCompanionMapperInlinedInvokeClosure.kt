package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Image companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryImageCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.Image> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
