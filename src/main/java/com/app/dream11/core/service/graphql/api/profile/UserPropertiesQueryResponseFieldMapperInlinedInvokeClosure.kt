/*
 * Top-level response mapper for UserPropertiesQuery, passing the whole response reader to Data's
 * companion invoke and returning the Data value it builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserPropertiesQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<UserPropertiesQuery.Data> {
  public override fun map(responseReader: ResponseReader): UserPropertiesQuery.Data = UserPropertiesQuery.Data.invoke(responseReader)
}
