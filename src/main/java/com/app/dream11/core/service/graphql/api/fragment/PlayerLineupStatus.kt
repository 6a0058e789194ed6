/*
 * Maps the PlayerLineupStatus GraphQL fragment between an Apollo response and Kotlin objects, in
 * both directions. The companion invoke reads the outer __typename and hands the nullable
 * lineupStatus object to the nested LineupStatus invoke. That nested invoke reads four required
 * fields and turns status into an enum. Each marshaller writes the same fields back in the same
 * order. Reads and writes index their class's RESPONSE_FIELDS array by position, so reordering an
 * array breaks every index that uses it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PlayerLineupStatus(
    val __typename: String = "Player",
    val lineupStatus: LineupStatus?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null lineupStatus is written as a null object, which matches its RESPONSE_FIELDS entry
      // being declared nullable.
      writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
    }
  }

  data class LineupStatus(
    val __typename: String = "LineupStatusTag",
    val text: String,
    val color: String,
    val status: LineupStatusEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
        // status is written back as its rawValue, the string form that invoke later parses with
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Every field here is required, so a missing value makes its !! throw NullPointerException
       * instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): LineupStatus {
        return LineupStatus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          color = reader.readString(RESPONSE_FIELDS[2])!!,
          status =
              reader.readString(RESPONSE_FIELDS[3])!!.let {
                LineupStatusEnum.safeValueOf(it)
              }
        )
      }

      fun Mapper(): ResponseFieldMapper<LineupStatus> {
        return ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Selects the same fields, in the same nesting, that the two RESPONSE_FIELDS arrays read and
     * write.
     */
    val FRAGMENT_DEFINITION: String = "fragment PlayerLineupStatus on Player {\n" +
        "  __typename\n" +
        "  lineupStatus {\n" +
        "    __typename\n" +
        "    text\n" +
        "    color\n" +
        "    status\n" +
        "  }\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): PlayerLineupStatus {
      return PlayerLineupStatus(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        lineupStatus = reader.readObject<LineupStatus>(RESPONSE_FIELDS[1]) { reader ->
          LineupStatus(reader)
        }
      )
    }

    /**
     * Wraps invoke so that Apollo can call it as a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> {
      return ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }
}
