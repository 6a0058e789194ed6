/*
 * Writes SlotTypeFantasy inputs one by one as their raw string values, serving as the list writer
 * for the slotType variable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldWriter

public class TourPillsSlotTypeAction(
  private val slotTypes: kotlin.collections.List<SlotTypeFantasy?>
) : InputFieldWriter.ListWriter {
  public override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    // A null entry is written as a null value.
    slotTypes.forEach { listItemWriter.writeString(it?.rawValue) }
  }
}
