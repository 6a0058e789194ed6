/*
 * Function form of Me's companion invoke, turning a nested object's response reader into one
 * UserPropertiesQuery.Me value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserPropertiesQueryDataCompanionInvokeMeClosure1x1 : Function1<ResponseReader, UserPropertiesQuery.Me> {
  public override fun invoke(reader: ResponseReader): UserPropertiesQuery.Me = UserPropertiesQuery.Me.invoke(reader)
}
