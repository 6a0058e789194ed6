package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one integer entry of the valid length list.
internal object PaymentSectionsQueryTypeCompanionInvokeValidLengthClosure1x1 : Function1<onPlayFromSearch.ListItemReader, Int> {
  /**
   * The result is nullable, so an absent entry comes back as null instead of failing.
   */
  override operator fun invoke(reader: onPlayFromSearch.ListItemReader): Int = reader.readInt()
}
