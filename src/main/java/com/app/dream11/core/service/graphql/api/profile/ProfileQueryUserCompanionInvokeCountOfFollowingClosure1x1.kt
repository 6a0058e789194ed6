/*
 * A stateless singleton function that builds ProfileQuery.CountOfFollowing from a ResponseReader
 * by delegating to the companion invoke of CountOfFollowing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeCountOfFollowingClosure1x1 : Function1<ResponseReader,
    ProfileQuery.CountOfFollowing> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(reader)
}
