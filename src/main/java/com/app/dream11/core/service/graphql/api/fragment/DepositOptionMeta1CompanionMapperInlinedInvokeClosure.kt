/*
 * Gives Apollo a ResponseFieldMapper for DepositOption.Meta1; each map call passes the
 * ResponseReader to DepositOption.Meta1(reader) and returns that object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositOptionMeta1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DepositOption.Meta1> {
  override fun map(responseReader: ResponseReader) = DepositOption.Meta1(responseReader)
}
