/*
 * Wraps the DepositOption.Meta1 reader factory as a singleton function object, turning each
 * ResponseReader into one Meta1.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositOptionCompanionInvokeMetaClosure1x1 : Function1<ResponseReader, DepositOption.Meta1> {
  override fun invoke(reader: ResponseReader) = DepositOption.Meta1(reader)
}
