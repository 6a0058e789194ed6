/*
 * Supplies the ResponseFieldMapper for FlagWithName, a type separate from Flag; map forwards the
 * reader unchanged to the FlagWithName constructor and returns the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryFlagWithNameCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName(responseReader)
}
