/*
 * Reads one element of a cash bonus expiration list. It opens that element as an object and hands
 * its reader to CashBonusExpirationItemReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeCashBonusExpirationClosure1x1 : Function1<ResponseReader.ListItemReader, AccountQuery.CashBonusExpiration> {
  public override operator fun invoke(readableObject: ResponseReader.ListItemReader): AccountQuery.CashBonusExpiration =
      readableObject.readObject(CashBonusExpirationItemReader)
}
