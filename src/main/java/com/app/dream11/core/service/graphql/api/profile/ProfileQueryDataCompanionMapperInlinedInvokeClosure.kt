/*
 * Exposes the companion invoke of ProfileQuery.Data as an Apollo ResponseFieldMapper, so Data is
 * built from the reader that map receives.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Data> {
  override fun map(reader: ResponseReader): ProfileQuery.Data = ProfileQuery.Data.invoke(reader)
}
