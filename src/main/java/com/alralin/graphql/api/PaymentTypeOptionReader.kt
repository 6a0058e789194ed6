package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object PaymentTypeOptionReader : Function1<onPlayFromSearch, PaymentSectionsQuery.Option> {
  /**
   * Forwards to the option's own reader so list entries can reuse it.
   */
  override operator fun invoke(reader: onPlayFromSearch): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option.invoke(reader)
}
