/*
 * Passes a response reader straight to UserTeamPrivacy.invoke, so the nested team privacy object
 * can be read where a reader-to-value function is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.UserTeamPrivacy
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeUserTeamPrivacyClosure1x1 : Function1<ResponseReader, UserTeamPrivacy> {
  override fun invoke(reader: ResponseReader): UserTeamPrivacy = UserTeamPrivacy.invoke(reader)
}
