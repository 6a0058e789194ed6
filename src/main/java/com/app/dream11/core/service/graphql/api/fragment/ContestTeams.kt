/*
 * Maps a GraphQL user team object to and from Kotlin, with a nested user and an optional winning
 * amount, using the Apollo response reader and writer. Each type keeps a private RESPONSE_FIELDS
 * array, and its companion invoke(reader) and its marshaller() reach fields by position in that
 * array, so both must follow the array's order. Nested objects are read and written by their own
 * types' invoke and marshaller. FRAGMENT_DEFINITION holds the fragment text that selects the same
 * fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Writes the fields in array order; user goes through its own marshaller, and a null
   * winningAmount is written as a null object, which the optional field at index 5 allows.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
    // rank is nullable and is passed to the writer unchanged.
    writer.writeInt(RESPONSE_FIELDS[4], rank)
    writer.writeObject(RESPONSE_FIELDS[5], winningAmount?.marshaller())
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * Index 0 is the type name and index 1 the id; the reads and writes below depend on this
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The !! turns a missing value into a NullPointerException, matching the non-optional flag
       * on both fields.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User.invoke(reader)
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      /**
       * Both fields are non-optional, so invoke below fails if either one is missing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningAmount = WinningAmount(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<WinningAmount> = ResponseFieldMapper { reader ->
        WinningAmount.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Only indexes 4 and 5 are marked optional, which matches the nullable rank and winningAmount
     * properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    /**
     * trimMargin removes each line's leading spaces and the "|" margin, so the stored text has no
     * indentation before the margin.
     */
    val FRAGMENT_DEFINITION: String = """
                |fragment ContestTeams on UserTeam {
                |  __typename
                |  id
                |  name
                |  user {
                |    __typename
                |    id
                |  }
                |  rank
                |  winningAmount {
                |    __typename
                |    amount
                |  }
                |}
                """.trimMargin()

    /**
     * If user is absent, the !! throws, but an absent rank or winningAmount just leaves that
     * property null.
     */
    operator fun invoke(reader: ResponseReader): ContestTeams = ContestTeams(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readInt(RESPONSE_FIELDS[1])!!,
      name = reader.readString(RESPONSE_FIELDS[2])!!,
      user = reader.readObject<User>(RESPONSE_FIELDS[3]) { reader ->
        User.invoke(reader)
      }!!,
      rank = reader.readInt(RESPONSE_FIELDS[4]),
      winningAmount = reader.readObject<WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
        WinningAmount.invoke(reader)
      }
    )

    /**
     * Wraps invoke so callers that expect a ResponseFieldMapper can parse this fragment.
     */
    fun Mapper(): ResponseFieldMapper<ContestTeams> = ResponseFieldMapper { reader ->
      ContestTeams.invoke(reader)
    }
  }
}
