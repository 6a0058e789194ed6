/*
 * Adapts UserProperties parsing to the ResponseFieldMapper interface; map hands the response
 * reader to UserProperties' companion invoke and returns the resulting
 * UserPropertiesQuery.UserProperties object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserPropertiesQueryUserPropertiesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserPropertiesQuery.UserProperties> {
  public override fun map(responseReader: ResponseReader): UserPropertiesQuery.UserProperties =
      UserPropertiesQuery.UserProperties.invoke(responseReader)
}
