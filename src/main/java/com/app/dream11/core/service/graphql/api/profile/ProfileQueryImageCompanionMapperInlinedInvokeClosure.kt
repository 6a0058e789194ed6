/*
 * Exposes the companion invoke of ProfileQuery.Image as an Apollo ResponseFieldMapper, turning a
 * ResponseReader into an Image without keeping any state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryImageCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Image> {
  override fun map(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
