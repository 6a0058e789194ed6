/*
 * Reads the upiPluginAction object of the onboarding payload query's data by passing the reader to
 * the UpiPluginAction companion's invoke.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginOnboardingPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Lambda<GetUpiPluginOnboardingPayloadQuery.UpiPluginAction>(1),
    (ResponseReader) -> GetUpiPluginOnboardingPayloadQuery.UpiPluginAction {

    override fun invoke(reader: ResponseReader): GetUpiPluginOnboardingPayloadQuery.UpiPluginAction {
        return GetUpiPluginOnboardingPayloadQuery.UpiPluginAction.Companion.invoke(reader)
    }
}
