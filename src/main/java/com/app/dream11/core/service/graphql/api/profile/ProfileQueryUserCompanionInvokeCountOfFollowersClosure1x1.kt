/*
 * A stateless singleton function that builds ProfileQuery.CountOfFollowers from a ResponseReader
 * by delegating to the companion invoke of CountOfFollowers.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeCountOfFollowersClosure1x1 : Function1<ResponseReader,
    ProfileQuery.CountOfFollowers> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(reader)
}
