/*
 * Adapts the companion invoke of ProfileQuery.CoverPic to Apollo's ResponseFieldMapper, turning
 * each ResponseReader it is given into a CoverPic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCoverPicCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CoverPic> {
  override fun map(reader: ResponseReader): ProfileQuery.CoverPic = ProfileQuery.CoverPic.invoke(reader)
}
