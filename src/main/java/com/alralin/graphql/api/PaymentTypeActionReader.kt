/*
 * Turns a reader into an Action through Action's companion invoke; the actions list closure passes
 * it to readObject for each entry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action.invoke(reader)
}
