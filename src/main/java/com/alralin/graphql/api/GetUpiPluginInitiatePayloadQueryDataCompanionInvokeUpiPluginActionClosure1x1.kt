/*
 * Reads the upiPluginAction object of the initiate payload query's data by passing the reader to
 * the UpiPluginAction companion's invoke.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginInitiatePayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Lambda<GetUpiPluginInitiatePayloadQuery.UpiPluginAction>(1),
    (ResponseReader) -> GetUpiPluginInitiatePayloadQuery.UpiPluginAction {

    override fun invoke(reader: ResponseReader): GetUpiPluginInitiatePayloadQuery.UpiPluginAction {
        return GetUpiPluginInitiatePayloadQuery.UpiPluginAction.Companion.invoke(reader)
    }
}
