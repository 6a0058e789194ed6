/*
 * Holds one DepositSubSection GraphQL fragment and converts it both ways: the companion invoke
 * reads its five fields from a ResponseReader, and marshaller writes them back through a
 * ResponseFieldMarshaller. Both directions index the same RESPONSE_FIELDS array, so array order,
 * constructor argument order and writer calls must stay aligned.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class DepositSubSection(
  val __typename: String = "DepositSubSection",
  val itemType: ListingItemType,
  val displayName: String,
  val iconURL: String?,
  val type: SubSectionType
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Enum fields are written by their raw GraphQL value
    writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], displayName)
    // iconURL may be null here, matching its optional declaration at index 3.
    writer.writeString(RESPONSE_FIELDS[3], iconURL)
    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
  }

  companion object {
    /**
     * Position in this array is the contract for both read and write; only index 3, iconURL, has
     * the optional flag set to true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("itemType", "itemType", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forString("iconURL", "iconURL", null, true, null),
      ResponseField.forEnum("type", "type", null, false, null)
    )

    /**
     * Lists the same five fields as RESPONSE_FIELDS; change both together.
     */
    val FRAGMENT_DEFINITION: String = "fragment DepositSubSection on DepositSubSection {\n" +
        "  __typename\n" +
        "  itemType\n" +
        "  displayName\n" +
        "  iconURL\n" +
        "  type\n" +
        "}"

    /**
     * The !! on the four required fields throws NullPointerException if the response lacks them;
     * enum strings are mapped through safeValueOf.
     */
    operator fun invoke(reader: ResponseReader): DepositSubSection =
        DepositSubSection(
      reader.readString(RESPONSE_FIELDS[0])!!,
      ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
      reader.readString(RESPONSE_FIELDS[2])!!,
      reader.readString(RESPONSE_FIELDS[3]),
      SubSectionType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
    )

    /**
     * Returns a new mapper on each call that delegates to invoke, letting Apollo parse this
     * fragment through ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<DepositSubSection> = ResponseFieldMapper { responseReader ->
      DepositSubSection(responseReader)
    }
  }
}
