/*
 * Adapts Me parsing to the ResponseFieldMapper interface; map forwards the response reader
 * unchanged to Me's companion invoke and returns the resulting object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserPropertiesQueryMeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<UserPropertiesQuery.Me> {
  public override fun map(responseReader: ResponseReader): UserPropertiesQuery.Me = UserPropertiesQuery.Me.invoke(responseReader)
}
