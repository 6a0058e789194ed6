/*
 * A stateless singleton function that builds a ProfileQuery.User from a ResponseReader by handing
 * the reader to User's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryDataCompanionInvokeUserClosure1x1 : Function1<ResponseReader, ProfileQuery.User> {
  override fun invoke(reader: ResponseReader): ProfileQuery.User = ProfileQuery.User.invoke(reader)
}
