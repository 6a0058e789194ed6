/*
 * Holds experiment settings for the home upcoming-matches query and writes them as a GraphQL input
 * object through Apollo's InputFieldMarshaller. The category list is always written. Each optional
 * setting is written only when its Input was explicitly defined.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class HomeUpcomingMatchesQueryExperiments(
  val enabledCategories: List<HomeUpcomingMatchesCategory>,
  val minUpcomingMatches: Input<Int> = Input.absent(),
  val minUpcomingTours: Input<Int> = Input.absent(),
  val shouldFilterPromotionalMatch: Input<Boolean> = Input.absent(),
  val shouldShowPinnedMatchesInRST: Input<Boolean> = Input.absent(),
  val upcomingRollingWindowInHours: Input<Int> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    // Each category is written as its rawValue string, in list order. An empty enabledCategories
    // still writes the field, with no items.
    it.writeList("enabledCategories") { listItemWriter ->
      for (item in enabledCategories) {
        listItemWriter.writeString(item.rawValue)
      }
    }
    // An absent Input leaves the key out of the request entirely, unlike a defined value. The same
    // check guards every optional field below.
    if (minUpcomingMatches.defined) {
      it.writeInt("minUpcomingMatches", minUpcomingMatches.value)
    }
    if (minUpcomingTours.defined) {
      it.writeInt("minUpcomingTours", minUpcomingTours.value)
    }
    if (shouldFilterPromotionalMatch.defined) {
      it.writeBoolean("shouldFilterPromotionalMatch", shouldFilterPromotionalMatch.value)
    }
    if (shouldShowPinnedMatchesInRST.defined) {
      it.writeBoolean("shouldShowPinnedMatchesInRST", shouldShowPinnedMatchesInRST.value)
    }
    if (upcomingRollingWindowInHours.defined) {
      it.writeInt("upcomingRollingWindowInHours", upcomingRollingWindowInHours.value)
    }
  }
}
