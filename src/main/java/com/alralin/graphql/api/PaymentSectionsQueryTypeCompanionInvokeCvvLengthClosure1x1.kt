package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one integer entry of the CVV length list.
internal object PaymentSectionsQueryTypeCompanionInvokeCvvLengthClosure1x1 : Function1<ResponseReader.ListItemReader, Int> {
  /**
   * The result is nullable, so an absent entry comes back as null instead of failing.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
