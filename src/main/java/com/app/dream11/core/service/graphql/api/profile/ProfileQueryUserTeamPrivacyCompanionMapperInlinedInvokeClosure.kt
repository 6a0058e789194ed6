package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.UserTeamPrivacy
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Maps a response reader to UserTeamPrivacy by delegating to that class's companion factory.
 */
class ProfileQueryUserTeamPrivacyCompanionMapperInlinedInvokeClosure: onPlayFromUri<UserTeamPrivacy> {
  override fun map(responseReader: onPlayFromSearch): UserTeamPrivacy = UserTeamPrivacy.invoke(responseReader)
}
