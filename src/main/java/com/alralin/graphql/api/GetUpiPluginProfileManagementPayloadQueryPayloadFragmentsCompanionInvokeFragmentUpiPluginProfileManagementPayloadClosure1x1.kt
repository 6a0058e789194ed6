/*
 * Wraps the reading of a FragmentUpiPluginProfileManagementPayload as one shared function object
 * from ResponseReader to that fragment, used when the fragments of a payload are read.
 */
package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginProfileManagementPayload
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

/** Reads the [FragmentUpiPluginProfileManagementPayload] fragment of a payload. */
internal object GetUpiPluginProfileManagementPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginProfileManagementPayloadClosure1x1 :
    Lambda<FragmentUpiPluginProfileManagementPayload>(1),
    Function1<ResponseReader, FragmentUpiPluginProfileManagementPayload> {
  /**
   * Builds a companion with a null argument on every call, then has it read the fragment from the
   * given reader.
   */
  override fun invoke(reader: ResponseReader): FragmentUpiPluginProfileManagementPayload =
      FragmentUpiPluginProfileManagementPayload.Companion(null).invoke(reader)
}
