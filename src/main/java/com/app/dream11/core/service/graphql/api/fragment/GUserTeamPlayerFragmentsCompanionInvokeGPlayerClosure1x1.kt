/*
 * Wraps GPlayer parsing as a stateless one-argument function over a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Arity 1 matches the single reader parameter.
 */
internal object GUserTeamPlayerFragmentsCompanionInvokeGPlayerClosure1x1 : Lambda<GPlayer>(1),
    Function1<ResponseReader, GPlayer> {
  override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}
