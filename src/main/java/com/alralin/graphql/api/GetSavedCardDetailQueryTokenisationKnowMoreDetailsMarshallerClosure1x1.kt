/*
 * Writes a list of strings through a ListItemWriter with one writeString call per item, keeping
 * list order; a null list writes nothing and returns normally.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetSavedCardDetailQueryTokenisationKnowMoreDetailsMarshallerClosure1x1 : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (list != null) {
            for (item in list) {
                listItemWriter.writeString(item)
            }
        }
    }
}
