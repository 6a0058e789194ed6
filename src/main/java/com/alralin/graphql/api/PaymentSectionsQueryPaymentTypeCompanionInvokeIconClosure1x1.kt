/*
 * Wraps Icon's companion invoke as a one-argument function object, so parsing an Icon can be
 * passed around as a value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object PaymentSectionsQueryPaymentTypeCompanionInvokeIconClosure1x1 : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
  /**
   * The given reader goes straight to Icon.invoke, which holds all the parsing rules.
   */
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon =
      PaymentSectionsQuery.Icon.invoke(reader)
}
