package com.alralin.graphql.api

import lib.ResponseFieldMapper
import lib.ResponseReader

class GetNetBakingBanksQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetNetBakingBanksQuery.Data> {
    /**
     * Maps the response root to Data through its companion invoke.
     */
    override fun map(responseReader: ResponseReader): GetNetBakingBanksQuery.Data =
            GetNetBakingBanksQuery.Data.invoke(responseReader)
}
