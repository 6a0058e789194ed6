/*
 * A stateless singleton function that builds ProfileQuery.Badges from a ResponseReader through the
 * companion invoke of Badges.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeBadgesClosure1x1 : Function1<ResponseReader, ProfileQuery.Badges> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Badges = ProfileQuery.Badges.invoke(reader)
}
