/*
 * Reads the payload object nested in the initiate query's upiPluginAction by passing the reader to
 * the Payload companion's invoke.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginInitiatePayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1 :
    Lambda<GetUpiPluginInitiatePayloadQuery.Payload>(1),
    (ResponseReader) -> GetUpiPluginInitiatePayloadQuery.Payload {

    override fun invoke(reader: ResponseReader): GetUpiPluginInitiatePayloadQuery.Payload {
        return GetUpiPluginInitiatePayloadQuery.Payload.Companion.invoke(reader)
    }
}
