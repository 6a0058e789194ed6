package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the BlockedCashBonus companion parser through the ResponseFieldMapper interface for
 * nested reads.
 */
public class AccountQueryBlockedCashBonusCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(responseReader)
}
