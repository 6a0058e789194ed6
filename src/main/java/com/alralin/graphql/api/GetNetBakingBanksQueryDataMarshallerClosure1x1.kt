/*
 * Writes a list of NetbankingBank values into a response list writer, one object per element
 * through each bank's marshaller, and a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetNetBakingBanksQueryDataMarshallerClosure1x1 : (List<GetNetBakingBanksQuery.NetbankingBank>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<GetNetBakingBanksQuery.NetbankingBank>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
