/*
 * Gives Apollo a ResponseFieldMapper for the whole DepositOption fragment, building each result by
 * passing the ResponseReader to DepositOption(reader).
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositOptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DepositOption> {
  override fun map(responseReader: ResponseReader) = DepositOption(responseReader)
}
