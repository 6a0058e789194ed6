/*
 * Turns a TourPillsQuery's variables into request input fields. slug and wlsId are always written.
 * Each optional input is written only when its defined flag is set. The slotType list is handed to
 * TourPillsSlotTypeAction for item-by-item writing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class TourPillsQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: TourPillsQuery
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // Optional variables are only written when they were explicitly set.
    if (query.tourPillsPersonalizationVariant.defined) {
      // The cast admits null, so a value that is defined but null is still passed to the writer
      // rather than skipped.
      writer.writeString("tourPillsPersonalizationVariant", query.tourPillsPersonalizationVariant.value as kotlin.String?)
    }
    if (query.isPreSelected.defined) {
      writer.writeBoolean("isPreSelected", query.isPreSelected.value as kotlin.Boolean?)
    }
    writer.writeInt("wlsId", query.wlsId)
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value as kotlin.Boolean?)
    }
    if (query.isDreamSaleEnabled.defined) {
      writer.writeBoolean("isDreamSaleEnabled", query.isDreamSaleEnabled.value as kotlin.Boolean?)
    }
    if (query.slotType.defined) {
      // A defined but null list passes a null ListWriter instead of building one.
      writer.writeList("slotType", (query.slotType.value as kotlin.collections.List<SlotTypeFantasy?>?)?.let { TourPillsSlotTypeAction(it) })
    }
  }
}
