/*
 * Turns one item of a response list into an instrument detail by reading it as an object with
 * UpiPluginInstrumentDetailReader, which hands the object reader to the detail's companion.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one instrument detail object out of a list item.
internal object GetUpiPluginHealthDetailsQueryDataCompanionInvokeUpiPluginInstrumentDetailsClosure1x1 :
    Lambda<GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail>(1),
    (ResponseReader.ListItemReader) -> GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail {

    override fun invoke(reader: ResponseReader.ListItemReader): GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail {
        return reader.readObject(UpiPluginInstrumentDetailReader)
    }
}
