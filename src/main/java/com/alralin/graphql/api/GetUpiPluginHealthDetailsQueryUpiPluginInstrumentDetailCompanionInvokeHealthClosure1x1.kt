/*
 * Reads the health object of an instrument detail by passing the reader to the Health companion's
 * invoke, which does the field-by-field parsing.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginHealthDetailsQueryUpiPluginInstrumentDetailCompanionInvokeHealthClosure1x1 :
    Lambda<GetUpiPluginHealthDetailsQuery.Health>(1),
    (ResponseReader) -> GetUpiPluginHealthDetailsQuery.Health {

    override fun invoke(reader: ResponseReader): GetUpiPluginHealthDetailsQuery.Health {
        return GetUpiPluginHealthDetailsQuery.Health.Companion.invoke(reader)
    }
}
