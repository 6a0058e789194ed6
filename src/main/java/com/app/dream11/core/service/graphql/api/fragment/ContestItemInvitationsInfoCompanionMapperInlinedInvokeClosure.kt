/*
 * Response mapper for the InvitationsInfo sub-object; map does no reading itself and hands the
 * reader to ContestItem.InvitationsInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemInvitationsInfoCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.InvitationsInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(responseReader)
}
