/*
 * Wraps Health3's companion invoke as a one-argument function object, so parsing Health3 can be
 * passed around as a value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object PaymentSectionsQueryPaymentTypeCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
  /**
   * The given reader goes straight to Health3.invoke, which holds all the parsing rules.
   */
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health3 =
      PaymentSectionsQuery.Health3.invoke(reader)
}
