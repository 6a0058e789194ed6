package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import common.InputWriter

/**
 * Writes each slot type by its raw string value.
 */
public class TourPillsSlotTypeAction(
  private val slotTypes: kotlin.collections.List<SlotTypeFantasy?>
) : InputWriter.ListContent {
  public override fun write(listItemWriter: InputWriter.ItemWriter) {
    // A null entry throws here, so the list must hold no nulls.
    slotTypes.forEach { listItemWriter.writeString(it!!.rawValue) }
  }
}
