/*
 * Writes each string of the given list to the ListItemWriter in order, one writeString per
 * element; when the list is null, no item is written.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetSavedCardDetailQueryTokenisationEnforcedConsentDetailsMarshallerClosure1x2 : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (list != null) {
            for (item in list) {
                listItemWriter.writeString(item)
            }
        }
    }
}
