package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class PaymentSectionsQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<PaymentSectionsQuery.Data> {
  /**
   * Maps the whole response root into the query's data type in one call.
   */
  override fun map(responseReader: onPlayFromSearch): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
