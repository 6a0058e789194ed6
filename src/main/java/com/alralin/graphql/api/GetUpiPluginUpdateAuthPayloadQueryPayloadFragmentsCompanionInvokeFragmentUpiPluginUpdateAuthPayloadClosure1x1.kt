/*
 * Wraps the reading of a FragmentUpiPluginUpdateAuthPayload as one shared function object from
 * ResponseReader to that fragment, used when the fragments of a payload are read.
 */
package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginUpdateAuthPayload
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

/** Reads the [FragmentUpiPluginUpdateAuthPayload] fragment of a payload. */
internal object GetUpiPluginUpdateAuthPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginUpdateAuthPayloadClosure1x1 :
    Lambda<FragmentUpiPluginUpdateAuthPayload>(1),
    Function1<ResponseReader, FragmentUpiPluginUpdateAuthPayload> {
  /**
   * Builds a companion with a null argument on every call, then has it read the fragment.
   */
  override fun invoke(reader: ResponseReader): FragmentUpiPluginUpdateAuthPayload =
      FragmentUpiPluginUpdateAuthPayload.Companion(null).invoke(reader)
}
