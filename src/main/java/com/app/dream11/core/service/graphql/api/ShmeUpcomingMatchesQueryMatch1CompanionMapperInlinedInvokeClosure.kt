/*
 * Lets Apollo's field mapping build a Match1 by passing the whole response reader straight to the
 * Match1 companion invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMatch1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match1 = ShmeUpcomingMatchesQuery.Match1.invoke(responseReader)
}
