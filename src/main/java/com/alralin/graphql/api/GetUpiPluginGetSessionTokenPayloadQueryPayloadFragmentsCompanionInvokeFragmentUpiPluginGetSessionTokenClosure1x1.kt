/*
 * Parses a FragmentUpiPluginGetSessionToken from a ResponseReader by building
 * FragmentUpiPluginGetSessionToken.Companion with a null argument and invoking it on the reader.
 */
package com.alralin.graphql.api

import com.alralin.graphql.fragment.FragmentUpiPluginGetSessionToken
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginGetSessionTokenPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginGetSessionTokenClosure1x1 :
    Function1<ResponseReader, FragmentUpiPluginGetSessionToken> {
  override operator fun invoke(reader: ResponseReader): FragmentUpiPluginGetSessionToken =
      FragmentUpiPluginGetSessionToken.Companion(null).invoke(reader)
}
