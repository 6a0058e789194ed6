package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the whole response payload into UserAffinityQuery.Data through the companion invoke.
 */
public class UserAffinityQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<UserAffinityQuery.Data> {
  public override fun map(responseReader: ResponseReader): UserAffinityQuery.Data = UserAffinityQuery.Data.invoke(responseReader)
}
