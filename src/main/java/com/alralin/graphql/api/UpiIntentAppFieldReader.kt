/*
 * Parses one UpiIntentApp from a ResponseReader by delegating to
 * GetUpiIntentAppListQuery.UpiIntentApp.invoke; readObject uses it for each list element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object UpiIntentAppFieldReader :
    Function1<ResponseReader, GetUpiIntentAppListQuery.UpiIntentApp> {
  override operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.UpiIntentApp =
      GetUpiIntentAppListQuery.UpiIntentApp.invoke(reader)
}
