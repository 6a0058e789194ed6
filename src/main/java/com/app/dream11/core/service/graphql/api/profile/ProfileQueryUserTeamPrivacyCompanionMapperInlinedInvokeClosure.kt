/*
 * Adapts UserTeamPrivacy.invoke to Apollo's ResponseFieldMapper interface, so the nested team
 * privacy object can be mapped from a response reader through that interface.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.UserTeamPrivacy
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ProfileQueryUserTeamPrivacyCompanionMapperInlinedInvokeClosure: ResponseFieldMapper<UserTeamPrivacy> {
  override fun map(responseReader: ResponseReader): UserTeamPrivacy = UserTeamPrivacy.invoke(responseReader)
}
