/*
 * Function form of UserProperties' companion invoke, so a nested object reader can turn its
 * response reader into a UserPropertiesQuery.UserProperties value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserPropertiesQueryMeCompanionInvokeUserPropertiesClosure1x1 : Function1<ResponseReader, UserPropertiesQuery.UserProperties> {
  public override fun invoke(reader: ResponseReader): UserPropertiesQuery.UserProperties =
      UserPropertiesQuery.UserProperties.invoke(reader)
}
