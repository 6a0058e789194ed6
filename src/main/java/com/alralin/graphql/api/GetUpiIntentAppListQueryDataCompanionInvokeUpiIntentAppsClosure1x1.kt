/*
 * Reads one item of the upiIntentApps list as an UpiIntentApp by handing UpiIntentAppFieldReader
 * to readObject.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiIntentAppListQueryDataCompanionInvokeUpiIntentAppsClosure1x1 :
    Function1<ResponseReader.ListItemReader,
        GetUpiIntentAppListQuery.UpiIntentApp> {
  /**
   * readObject supplies a ResponseReader scoped to this list element, which
   * UpiIntentAppFieldReader then parses.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      GetUpiIntentAppListQuery.UpiIntentApp = reader.readObject(UpiIntentAppFieldReader)
}
