/*
 * Exposes Image parsing as a ResponseFieldMapper; map forwards the reader to Image.invoke, the
 * same call EdgeImageParser makes for list items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Image companion parser to the ResponseFieldMapper interface.
 */
class MiniProfileQueryImageCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.Image> {
  /**
   * The class keeps no state, so one instance can be reused across reads.
   */
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
