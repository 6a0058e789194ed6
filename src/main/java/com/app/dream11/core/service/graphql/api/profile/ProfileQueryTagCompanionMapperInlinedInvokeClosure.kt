/*
 * Exposes the companion invoke of ProfileQuery.Tag as an Apollo ResponseFieldMapper, turning a
 * ResponseReader into a Tag without keeping any state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryTagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Tag> {
  override fun map(reader: ResponseReader): ProfileQuery.Tag = ProfileQuery.Tag.invoke(reader)
}
