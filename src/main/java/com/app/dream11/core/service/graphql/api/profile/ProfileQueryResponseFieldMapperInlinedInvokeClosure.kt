/*
 * Adapts ProfileQuery.Data parsing to Apollo's ResponseFieldMapper interface, so a response reader
 * can be turned into the query's top-level Data object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Data
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ProfileQueryResponseFieldMapperInlinedInvokeClosure: ResponseFieldMapper<Data> {
  /**
   * Holds no state and hands the whole reader to Data.invoke, so one instance can map any number
   * of responses.
   */
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
