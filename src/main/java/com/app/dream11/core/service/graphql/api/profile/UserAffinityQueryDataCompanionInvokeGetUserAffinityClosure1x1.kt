/*
 * Reads one getUserAffinity list entry by passing the list item reader to readObject with
 * UserAffinityQueryDataCompanionInvokeGetUserAffinityClosure1x1x1 as the object reader, then
 * returns the built GetUserAffinity.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAffinityQueryDataCompanionInvokeGetUserAffinityClosure1x1 : Function1<ResponseReader.ListItemReader, UserAffinityQuery.GetUserAffinity> {
  public override fun invoke(reader: ResponseReader.ListItemReader): UserAffinityQuery.GetUserAffinity =
      reader.readObject<UserAffinityQuery.GetUserAffinity>(UserAffinityQueryDataCompanionInvokeGetUserAffinityClosure1x1x1)
}
