/*
 * Reads the onboarding payload fragment from a payload's fields by calling the fragment
 * companion's invoke, where the initiate variant instead builds a Companion instance.
 */
package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginOnboardingPayload
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginOnboardingPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginOnboardingPayloadClosure1x1 :
    Lambda<FragmentUpiPluginOnboardingPayload>(1),
    (ResponseReader) -> FragmentUpiPluginOnboardingPayload {

    override fun invoke(reader: ResponseReader): FragmentUpiPluginOnboardingPayload {
        return FragmentUpiPluginOnboardingPayload.Companion.invoke(reader)
    }
}
