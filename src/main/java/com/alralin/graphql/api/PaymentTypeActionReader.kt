package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object PaymentTypeActionReader : Function1<onPlayFromSearch, PaymentSectionsQuery.Action> {
  /**
   * Forwards to the action's own reader, letting a list element be read by reference.
   */
  override operator fun invoke(reader: onPlayFromSearch): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action.invoke(reader)
}
