/*
 * Holds the response models of an Apollo GraphQL query as Kotlin data classes: two page-info
 * shapes, a player entry and a notification subscription option. Each model's companion keeps a
 * RESPONSE_FIELDS array that both directions index by position. invoke pulls values from a
 * ResponseReader in that order to build the model, and marshaller pushes them back to a writer in
 * the same order. Fields declared non-optional in the array are forced non-null with !!, so a
 * missing value there throws while the model is being built.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Uses Data for both the operation's data type and its wrapped result type, with plain
 * Operation.Variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    companion object {
      /**
       * Array order is the contract: index 0 is __typename and index 1 is nextPage. The true
       * argument marks nextPage as optional, so the reader may hand back null for it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      /**
       * Reads __typename before nextPage. A response with no nextPage gives PageInfo with nextPage
       * null, while a null __typename throws NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> =
        ShmeUpcomingMatchesQueryPageInfoCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Writes the current property values; a null nextPage is written as a null int, not skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }
  }

  /**
   * Same fields and reading logic as PageInfo, but a separate type; both default __typename to
   * "PageInfo".
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo1(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> =
        ShmeUpcomingMatchesQueryPageInfo1CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }
  }

  /**
   * image is the only nullable field here; name and nameInitial are required, so invoke asserts
   * them with !!.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
        val image = reader.readString(RESPONSE_FIELDS[3])
        return Player(
          __typename = __typename,
          name = name,
          nameInitial = nameInitial,
          image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> =
        ShmeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], image)
    }
  }

  /**
   * All five fields are declared non-optional, so every read in invoke is asserted non-null.
   */
  data class NotificationSubscriptionOption2(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt returns a nullable Int; !! turns it into the non-null id and throws if the
        // response left it out.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption2(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> =
        ShmeUpcomingMatchesQueryNotificationSubscriptionOption2CompanionMapperInlinedInvokeClosure()
    }

    /**
     * Uses the same index order as invoke, so any change to RESPONSE_FIELDS must be matched in
     * both the reader and the writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }
  }
}
