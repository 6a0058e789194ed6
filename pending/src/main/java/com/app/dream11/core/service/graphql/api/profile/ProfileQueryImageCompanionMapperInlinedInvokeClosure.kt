package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapter exposing Image's companion parser as a ResponseFieldMapper; holds no state of its own.
 */
class ProfileQueryImageCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Image> {
  override fun map(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
