package com.alralin.graphql.api

import lib.ResponseReader

/**
 * Reads each list element as an object, with UpiIntentAppFieldReader filling its fields.
 */
internal object GetUpiIntentAppListQueryDataCompanionInvokeUpiIntentAppsClosure1x1 :
    Function1<ResponseReader.ListItemReader,
        GetUpiIntentAppListQuery.UpiIntentApp?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      GetUpiIntentAppListQuery.UpiIntentApp? = reader.readObject(UpiIntentAppFieldReader)
}
