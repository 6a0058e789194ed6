/*
 * Top-level response mapper for UserAffinityQuery that delegates to Data's companion invoke, so
 * the whole response reader becomes one Data value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserAffinityQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<UserAffinityQuery.Data> {
  public override fun map(responseReader: ResponseReader): UserAffinityQuery.Data = UserAffinityQuery.Data.invoke(responseReader)
}
