/*
 * Adapts UserPropertiesQuery.Data parsing to the ResponseFieldMapper interface by forwarding the
 * response reader to Data's companion invoke and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserPropertiesQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserPropertiesQuery.Data> {
  public override fun map(responseReader: ResponseReader): UserPropertiesQuery.Data = UserPropertiesQuery.Data.invoke(responseReader)
}
