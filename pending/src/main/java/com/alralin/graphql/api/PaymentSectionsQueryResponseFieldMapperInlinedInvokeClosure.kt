package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class PaymentSectionsQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<PaymentSectionsQuery.Data> {
  /**
   * Maps the whole response root into the query's data type in one call.
   */
  override fun map(responseReader: onPlayFromSearch): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
