/*
 * Builds the query's top-level Data from a response reader by delegating to Data's companion
 * invoke; the mapper keeps no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class PaymentSectionsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  /**
   * All parsing happens inside Data.invoke; this method adds no rules of its own.
   */
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
