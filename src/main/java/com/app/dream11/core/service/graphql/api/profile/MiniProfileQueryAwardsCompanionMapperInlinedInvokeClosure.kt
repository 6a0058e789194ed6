/*
 * Lets code that expects a ResponseFieldMapper get Awards; map hands the reader unchanged to
 * Awards.invoke, the same call the User awards closure makes.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Awards companion parser to the ResponseFieldMapper interface.
 */
class MiniProfileQueryAwardsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.Awards> {
  /**
   * The class holds no state, so any instance returns the same result for the same reader.
   */
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
