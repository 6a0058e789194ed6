/*
 * Maps a whole mutation response into WalletValidateOtpWithKycMutation.Data by handing the reader
 * to the Data companion invoke; the mapper itself keeps no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WalletValidateOtpWithKycMutationResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<WalletValidateOtpWithKycMutation.Data> {
  override fun map(responseReader: ResponseReader): WalletValidateOtpWithKycMutation.Data =
      WalletValidateOtpWithKycMutation.Data.invoke(responseReader)
}
