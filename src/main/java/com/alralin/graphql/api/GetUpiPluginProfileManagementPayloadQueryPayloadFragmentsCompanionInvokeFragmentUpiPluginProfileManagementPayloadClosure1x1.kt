package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginProfileManagementPayload
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader as GraphqlResponseReader
import kotlin.Function1 as UnaryFunction

/** Reads the [FragmentUpiPluginProfileManagementPayload] fragment of a payload. */
internal object GetUpiPluginProfileManagementPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginProfileManagementPayloadClosure1x1 :
    Lambda<FragmentUpiPluginProfileManagementPayload>(1),
    UnaryFunction<GraphqlResponseReader, FragmentUpiPluginProfileManagementPayload> {
  /**
   * Hands the same reader to the fragment's companion, so the fragment's fields are read at the
   * reader's current position and not re-fetched.
   */
  override fun invoke(reader: GraphqlResponseReader): FragmentUpiPluginProfileManagementPayload =
      FragmentUpiPluginProfileManagementPayload.Companion(null).invoke(reader)
}
