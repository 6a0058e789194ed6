/*
 * Wraps GPlayerRole parsing as a stateless one-argument function over a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Arity 1 matches invoke's single reader parameter.
 */
internal object GUserTeamPlayerRoleFragmentsCompanionInvokeGPlayerRoleClosure1x1 :
    Lambda<GPlayerRole>(1), Function1<ResponseReader, GPlayerRole> {
  override fun invoke(reader: ResponseReader): GPlayerRole = GPlayerRole.invoke(reader)
}
