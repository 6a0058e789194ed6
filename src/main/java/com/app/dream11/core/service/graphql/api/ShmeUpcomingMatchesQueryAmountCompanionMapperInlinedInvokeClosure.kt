/*
 * Gives Apollo a ResponseFieldMapper for Amount. The map call passes the reader straight to
 * Amount.invoke, which reads every field, and the class keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount> {
  override fun map(responseReader: ResponseReader): Amount = Amount.invoke(responseReader)
}
