/*
 * Response mapper for one WinnerBreakup object; map does no reading itself and hands the reader to
 * ContestItem.WinnerBreakup.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemWinnerBreakupCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.WinnerBreakup> {
  override fun map(responseReader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(responseReader)
}
