/*
 * Exposes the companion invoke of ProfileQuery.User as an Apollo ResponseFieldMapper, turning a
 * ResponseReader into a User without keeping any state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryUserCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.User> {
  override fun map(reader: ResponseReader): ProfileQuery.User = ProfileQuery.User.invoke(reader)
}
