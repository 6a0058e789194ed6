/*
 * Reads the payload object nested in the onboarding query's upiPluginAction by passing the reader
 * to the Payload companion's invoke.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginOnboardingPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1 :
    Lambda<GetUpiPluginOnboardingPayloadQuery.Payload>(1),
    (ResponseReader) -> GetUpiPluginOnboardingPayloadQuery.Payload {

    override fun invoke(reader: ResponseReader): GetUpiPluginOnboardingPayloadQuery.Payload {
        return GetUpiPluginOnboardingPayloadQuery.Payload.Companion.invoke(reader)
    }
}
