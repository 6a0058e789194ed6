/*
 * Turns a reader into an Option through Option's companion invoke; the options list closure passes
 * it to readObject for each entry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option.invoke(reader)
}
