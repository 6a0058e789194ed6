/*
 * Wraps GPlayerType.invoke as a function value that builds a GPlayerType from the given
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerTypeFragmentsCompanionInvokeGPlayerTypeClosure1x1 : Function1<ResponseReader, GPlayerType> {
  override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
}
