package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Data
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Maps the root response to Data; this is the entry point for parsing the query result.
 */
class ProfileQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<Data> {
  override fun map(responseReader: onPlayFromSearch): Data = Data.invoke(responseReader)
}
