/*
 * Writes the query's variables into Apollo's input writer. slug and tourId are written on every
 * call, while the three optional inputs depend on their defined flag. The list inputs go through
 * IdsListWriter and SlotTypesListWriter, which write their items only when the writer invokes
 * them.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PromotionalMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: PromotionalMatchesQuery
) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("slug", query.slug)
        // Optional inputs are only written when they were explicitly defined
        if (query.tourIds.defined) {
            val tourIds = query.tourIds.value
            // When tourIds is defined but null, let yields null, so null is passed in place of a
            // list writer rather than the key being skipped.
            writer.writeList("tourIds", tourIds?.let { IdsListWriter(it as List<Number>) })
        }
        if (query.isDreamSaleEnabled.defined) {
            // A defined but null value is still passed through as a null Boolean.
            writer.writeBoolean("isDreamSaleEnabled",
                                    query.isDreamSaleEnabled.value as Boolean?)
        }
        if (query.slotType.defined) {
            val slotType = query.slotType.value
            writer.writeList("slotType",
                             slotType?.let { SlotTypesListWriter(it as List<SlotTypeFantasy>) })
        }
        // tourId is written unconditionally, after the optional inputs.
        writer.writeInt("tourId", query.tourId)
    }
}
