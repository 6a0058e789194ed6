/*
 * Writes a PaymentSection list item by item, giving the ListItemWriter each element's marshaller
 * so that every element becomes one written object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object PaymentSectionsQueryDataMarshallerClosure1x1 :
        Function2<List<`PaymentSectionsQuery`.PaymentSection>?, ListItemWriter, Unit> {
    override fun invoke(list: List<`PaymentSectionsQuery`.PaymentSection>?,
        listItemWriter: ListItemWriter) {
        // A null list skips the loop, so no items are written.
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
