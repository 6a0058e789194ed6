/*
 * Gives Apollo a ResponseFieldMapper for Data. The map call passes the reader to Data.invoke,
 * which builds Data from the reader and can use the site reader function above.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
