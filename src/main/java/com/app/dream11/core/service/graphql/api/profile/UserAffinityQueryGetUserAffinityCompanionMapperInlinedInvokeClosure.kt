/*
 * Adapts GetUserAffinity parsing to the ResponseFieldMapper interface by passing the response
 * reader straight to GetUserAffinity's companion invoke, which builds and returns the object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserAffinityQueryGetUserAffinityCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserAffinityQuery.GetUserAffinity> {
  public override fun map(responseReader: ResponseReader): UserAffinityQuery.GetUserAffinity =
      UserAffinityQuery.GetUserAffinity.invoke(responseReader)
}
