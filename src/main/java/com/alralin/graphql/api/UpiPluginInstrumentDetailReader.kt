/*
 * Reads one instrument detail from an object reader through the detail companion's invoke; the
 * list-item closure for instrument details passes this object to readObject.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object UpiPluginInstrumentDetailReader :
    Lambda<GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail>(1),
    (ResponseReader) -> GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail {

    override fun invoke(reader: ResponseReader): GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail {
        return GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail.Companion.invoke(reader)
    }
}
