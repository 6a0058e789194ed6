/*
 * Function form of State's companion invoke, converting a nested object's response reader into one
 * UserPropertiesQuery.State value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserPropertiesQueryMeCompanionInvokeStateClosure1x1 : Function1<ResponseReader, UserPropertiesQuery.State> {
  public override fun invoke(reader: ResponseReader): UserPropertiesQuery.State = UserPropertiesQuery.State.invoke(reader)
}
