/*
 * Adapts State parsing to the ResponseFieldMapper interface; map forwards the response reader to
 * State's companion invoke and returns the built UserPropertiesQuery.State.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserPropertiesQueryStateCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserPropertiesQuery.State> {
  public override fun map(responseReader: ResponseReader): UserPropertiesQuery.State = UserPropertiesQuery.State.invoke(responseReader)
}
