/*
 * Writes a list of PopularBank values into a response list writer, one object per element, using
 * each bank's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetAllNetBankingBanksQueryDataMarshallerClosure1x1 : (List<GetAllNetBankingBanksQuery.PopularBank>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<GetAllNetBankingBanksQuery.PopularBank>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, because the safe call skips the loop.
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
