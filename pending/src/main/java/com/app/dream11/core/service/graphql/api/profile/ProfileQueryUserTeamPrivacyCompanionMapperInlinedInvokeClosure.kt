package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.UserTeamPrivacy
import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Maps a response reader to UserTeamPrivacy by delegating to that class's companion factory.
 */
class ProfileQueryUserTeamPrivacyCompanionMapperInlinedInvokeClosure: onPlayFromUri<UserTeamPrivacy> {
  override fun map(responseReader: onPlayFromSearch): UserTeamPrivacy? = UserTeamPrivacy.invoke(responseReader)
}
