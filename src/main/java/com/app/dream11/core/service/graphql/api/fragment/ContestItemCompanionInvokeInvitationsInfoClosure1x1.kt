/*
 * Wraps ContestItem.InvitationsInfo's companion invoke as a Function1, so the reader passed in is
 * parsed entirely by that invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeInvitationsInfoClosure1x1 :
    Function1<ResponseReader, ContestItem.InvitationsInfo> {
  override fun invoke(reader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(reader)
}
