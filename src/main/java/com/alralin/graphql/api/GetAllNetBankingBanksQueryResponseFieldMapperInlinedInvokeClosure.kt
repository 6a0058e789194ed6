/*
 * Maps a GetAllNetBankingBanksQuery response reader to its Data object by delegating to
 * Data.invoke, and the mapper keeps no state of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAllNetBankingBanksQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetAllNetBankingBanksQuery.Data> {
    override fun map(responseReader: ResponseReader): GetAllNetBankingBanksQuery.Data =
            GetAllNetBankingBanksQuery.Data.invoke(responseReader)
}
