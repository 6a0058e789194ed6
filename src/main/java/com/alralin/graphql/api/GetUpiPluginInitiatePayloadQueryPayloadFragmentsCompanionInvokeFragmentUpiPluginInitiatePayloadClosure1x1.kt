/*
 * Reads the initiate payload fragment from a payload's fields by building a Companion from a null
 * argument and invoking it on the reader.
 */
package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginInitiatePayload
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginInitiatePayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginInitiatePayloadClosure1x1 :
    Lambda<FragmentUpiPluginInitiatePayload>(1),
    (ResponseReader) -> FragmentUpiPluginInitiatePayload {

    override fun invoke(reader: ResponseReader): FragmentUpiPluginInitiatePayload {
        return FragmentUpiPluginInitiatePayload.Companion(null).invoke(reader)
    }
}
