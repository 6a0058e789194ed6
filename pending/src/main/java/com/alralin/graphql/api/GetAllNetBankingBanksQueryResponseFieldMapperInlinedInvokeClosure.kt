package com.alralin.graphql.api

import lib.ResponseFieldMapper
import lib.ResponseReader

class GetAllNetBankingBanksQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetAllNetBankingBanksQuery.Data> {
    /**
     * The whole response root is delegated to Data.invoke.
     */
    override fun map(responseReader: ResponseReader): GetAllNetBankingBanksQuery.Data =
            GetAllNetBankingBanksQuery.Data.invoke(responseReader)
}
