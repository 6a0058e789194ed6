package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper for the mutation's top-level Data; a new instance holds no state.
 */
class WalletValidateOtpWithKycMutationResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<WalletValidateOtpWithKycMutation.Data> {
  override fun map(responseReader: ResponseReader): WalletValidateOtpWithKycMutation.Data =
      WalletValidateOtpWithKycMutation.Data.invoke(responseReader)
}
