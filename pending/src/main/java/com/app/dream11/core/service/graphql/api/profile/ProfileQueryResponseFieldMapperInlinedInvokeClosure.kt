package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Data
import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Maps the root response to Data; this is the entry point for parsing the query result.
 */
class ProfileQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<Data> {
  override fun map(responseReader: onPlayFromSearch): Data? = Data.invoke(responseReader)
}
