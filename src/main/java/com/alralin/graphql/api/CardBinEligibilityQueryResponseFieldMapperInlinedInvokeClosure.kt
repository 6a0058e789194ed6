/*
 * Supplies the response field mapper that turns a whole ResponseReader into
 * CardBinEligibilityQuery.Data by handing all parsing to Data's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardBinEligibilityQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<CardBinEligibilityQuery.Data> {
  override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data {
    return CardBinEligibilityQuery.Data.invoke(responseReader)
  }
}
