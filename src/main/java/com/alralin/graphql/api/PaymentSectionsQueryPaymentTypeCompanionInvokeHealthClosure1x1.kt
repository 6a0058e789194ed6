package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import kotlin.jvm.functions.Function1

internal object PaymentSectionsQueryPaymentTypeCompanionInvokeHealthClosure1x1 : Function1<onPlayFromSearch, PaymentSectionsQuery.Health3> {
  /**
   * Builds the health value straight from the reader; no list handling is involved here.
   */
  override operator fun invoke(reader: onPlayFromSearch): PaymentSectionsQuery.Health3 =
      PaymentSectionsQuery.Health3.invoke(reader)
}
