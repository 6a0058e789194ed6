/*
 * Serializes the variables of ShmeUpcomingMatchesQuery into an Apollo InputFieldWriter. slug,
 * wlsId, pageCount, matchSection and page are written on every call. List inputs are handed over
 * as the ListWriter classes in this package, which write their own elements.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query's variables. Optional inputs are written only when they are defined.
 */
class ShmeUpcomingMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: ShmeUpcomingMatchesQuery
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    writer.writeInt("wlsId", query.wlsId)
    writer.writeInt("pageCount", query.pageCount)
    // A defined but null value still reaches writeList with null in place of a writer, so the null
    // stays distinct from an undefined input.
    if (query.excludedTourIdsForPromotionalTourMatches.defined) {
      writer.writeList(
          "excludedTourIdsForPromotionalTourMatches",
          query.excludedTourIdsForPromotionalTourMatches.value?.let {
            ExcludedTourIdsForPromotionalTourMatchesWriter(
                it)
          }
      )
    }
    if (query.filterValues.defined) {
      writer.writeList(
          "filterValues",
          query.filterValues.value?.let {
            FilterValuesWriter(
                it)
          }
      )
    }
    // The boolean, string and pageSize inputs below follow the same rule: undefined skips the
    // field, and defined null passes null.
    if (query.filterFetch.defined) {
      writer.writeBoolean(
          "filterFetch",
          query.filterFetch.value
      )
    }
    if (query.personalizedVariant.defined) {
      writer.writeString(
          "personalizedVariant",
          query.personalizedVariant.value
      )
    }
    // matchSection is sent as its rawValue string, never skipped.
    writer.writeString("matchSection", query.matchSection.rawValue)
    // page is required while pageSize is optional, so a query can leave out pageSize but never
    // page.
    writer.writeInt("page", query.page)
    if (query.showCustomMatches.defined) {
      writer.writeBoolean(
          "showCustomMatches",
          query.showCustomMatches.value
      )
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean(
          "shouldShowMarqueePlayers",
          query.shouldShowMarqueePlayers.value
      )
    }
    if (query.pageSize.defined) {
      writer.writeInt(
          "pageSize",
          query.pageSize.value
      )
    }
    if (query.excludedTourIdsForSuggestedTourMatches.defined) {
      writer.writeList(
          "excludedTourIdsForSuggestedTourMatches",
          query.excludedTourIdsForSuggestedTourMatches.value?.let {
            ExcludedTourIdsForSuggestedTourMatchesWriter(
                it)
          }
      )
    }
    if (query.shouldShowSuggestedTours.defined) {
      writer.writeBoolean(
          "shouldShowSuggestedTours",
          query.shouldShowSuggestedTours.value
      )
    }
  }
}
