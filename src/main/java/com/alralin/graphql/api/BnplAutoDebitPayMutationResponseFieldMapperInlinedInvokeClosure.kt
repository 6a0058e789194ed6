/*
 * Maps a mutation response by handing the ResponseReader to Data.invoke, which builds the typed
 * Data result from the response fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BnplAutoDebitPayMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<BnplAutoDebitPayMutation.Data> {
  override fun map(responseReader: ResponseReader): BnplAutoDebitPayMutation.Data =
      BnplAutoDebitPayMutation.Data.invoke(responseReader)
}
