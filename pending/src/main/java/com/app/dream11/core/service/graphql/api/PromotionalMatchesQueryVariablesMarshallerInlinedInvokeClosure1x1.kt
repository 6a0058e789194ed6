package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import o.onFastForward
import o.onMediaButtonEvent

class PromotionalMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: PromotionalMatchesQuery
) : onFastForward {

    /**
     * The required slug and tourId are always written; the three optional inputs are written only
     * when their values_4 flag is set.
     */
    override fun marshal(writer: onMediaButtonEvent) {
        writer.values("slug", query.slug)
        // Optional inputs are only written when they were explicitly defined
        if (query.tourIds.values_4) {
            val tourIds = query.tourIds.valueOf
            // A defined but null tourIds is written as null rather than omitted.
            writer.`$values`("tourIds", tourIds?.let { IdsListWriter(it as List<Number>) })
        }
        if (query.isDreamSaleEnabled.values_4) {
            writer.InstrumentAction("isDreamSaleEnabled",
                                    query.isDreamSaleEnabled.valueOf as Boolean?)
        }
        if (query.slotType.values_4) {
            val slotType = query.slotType.valueOf
            // Slot types go out as their raw values through SlotTypesListWriter.
            writer.`$values`("slotType",
                             slotType?.let { SlotTypesListWriter(it as List<SlotTypeFantasy>) })
        }
        writer.InstrumentAction("tourId", query.tourId)
    }
}
