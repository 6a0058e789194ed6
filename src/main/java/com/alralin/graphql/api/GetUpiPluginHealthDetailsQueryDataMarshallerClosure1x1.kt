/*
 * Writes a list of instrument details into a response list, with each detail supplying its own
 * marshaller as an object item.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each instrument detail of a (possibly absent) list as an object item.
internal object GetUpiPluginHealthDetailsQueryDataMarshallerClosure1x1 :
    Lambda<Unit>(2),
    (List<GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(
        list: List<GetUpiPluginHealthDetailsQuery.UpiPluginInstrumentDetail>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items, and an empty list likewise writes nothing.
        if (list != null) {
            for (upiPluginInstrumentDetail in list) {
                listItemWriter.writeObject(upiPluginInstrumentDetail.marshaller())
            }
        }
    }
}
