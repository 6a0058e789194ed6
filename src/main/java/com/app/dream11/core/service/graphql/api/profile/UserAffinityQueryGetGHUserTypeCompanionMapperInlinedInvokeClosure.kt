/*
 * Adapts GetGHUserType parsing to the ResponseFieldMapper interface by handing the whole response
 * reader to GetGHUserType's companion invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserAffinityQueryGetGHUserTypeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserAffinityQuery.GetGHUserType> {
  public override fun map(responseReader: ResponseReader): UserAffinityQuery.GetGHUserType =
      UserAffinityQuery.GetGHUserType.invoke(responseReader)
}
