/*
 * Stateless singleton function that reads a GUserSubscribedNotification fragment from a
 * ResponseReader by delegating to that fragment's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFragmentsCompanionInvokeGUserSubscribedNotificationClosure1x1 : Function1<ResponseReader,
    GUserSubscribedNotification> {
  override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      GUserSubscribedNotification.invoke(reader)
}
