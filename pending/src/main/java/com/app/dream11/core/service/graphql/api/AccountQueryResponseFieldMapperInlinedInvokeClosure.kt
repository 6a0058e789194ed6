package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses the root Data of the account response from the reader.
 */
class AccountQueryResponseFieldMapperInlinedInvokeClosure : ResponseMapper<AccountQuery.Data?> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}
