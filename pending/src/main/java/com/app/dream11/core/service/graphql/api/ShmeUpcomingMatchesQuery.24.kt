/*
 * Models the Apollo GraphQL query "shmeUpcomingMatches": the outer class carries the slug
 * argument, the query text and the operation name, and its nested data classes turn response
 * fields into objects and back. Each nested class keeps one private RESPONSE_FIELDS array that its
 * invoke reader and its marshaller writer both index by position, so the array order, the read
 * order and the write order must stay aligned. TourInfo builds its nested TourTag through a child
 * reader, and WinnerBreakup builds its nested Amount the same way.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Holds the slug string; QUERY_DOCUMENT declares a nullable $slug String variable and passes it to
 * the shmeUpcomingMatches field.
 */
class ShmeUpcomingMatchesQuery(val slug: String) :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * The __typename default applies only when built in code; instances from invoke take whatever
   * typename the reader returns.
   */
  data class TourInfo(
    val __typename: String = "TourInfo",
    val id: Int,
    val name: String,
    val slug: String,
    val tourTag: TourTag?
  ) {
    /**
     * Writes each property to the same RESPONSE_FIELDS slot that invoke reads it from; a null
     * tourTag makes the safe call yield null, so a null object is written.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
          writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
          writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
          writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
        }
      }

    }

    companion object {
      /**
       * In each entry the fourth argument is the optional flag; only tourTag at index 4 is true,
       * which matches the one nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forObject("tourTag", "tourTag", null, true, null)
          )

      /**
       * Every required field is forced with !!, so a null from the reader throws
       * NullPointerException and no TourInfo is built; tourTag alone may stay null, and otherwise
       * the lambda builds it from the nested reader.
       */
      operator fun invoke(reader: ResponseReader): TourInfo = TourInfo(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1])!!, name =
          reader.readString(RESPONSE_FIELDS[2])!!, slug = reader.readString(RESPONSE_FIELDS[3])!!,
          tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) {  reader ->
        TourTag(reader)
      })

      /**
       * Wraps invoke in Apollo's ResponseFieldMapper interface so a TourInfo parser can be passed
       * wherever a mapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<TourInfo> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  /**
   * Matches the tourTag selection in QUERY_DOCUMENT; both tag and icon are required strings.
   */
  data class TourTag(
    val __typename: String = "TourTag",
    val tag: String,
    val icon: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
          writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("icon", "icon", null, false, null)
          )

      /**
       * All three fields are non-optional in RESPONSE_FIELDS, so a null from any of them throws at
       * its !!.
       */
      operator fun invoke(reader: ResponseReader): TourTag = TourTag(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, tag = reader.readString(RESPONSE_FIELDS[1])!!,
          icon = reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<TourTag> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  /**
   * The amount is a required nested object, while prizeDisplayText and winnerPercent are the only
   * nullable fields.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val amount: Amount,
    val endRank: Int,
    val prizeDisplayText: String?,
    val startRank: Int,
    val winnerPercent: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
          // amount is non-null, so its marshaller is called directly, with no safe call as used
          // for tourTag.
          writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
          writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
          writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
          writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
        }
      }

    }

    companion object {
      /**
       * Optional flags are true only at index 3 and index 5, the two nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forInt("endRank", "endRank", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forInt("startRank", "startRank", null, false, null),
          ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null)
          )

      /**
       * The Amount is built from the nested reader and then forced with !!, so a null amount
       * throws; prizeDisplayText and winnerPercent pass through as null when absent.
       */
      operator fun invoke(reader: ResponseReader): WinnerBreakup = WinnerBreakup(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readObject<Amount>(RESPONSE_FIELDS[1])
          {  reader ->
        Amount(reader)
      }!!, endRank = reader.readInt(RESPONSE_FIELDS[2])!!, prizeDisplayText =
          reader.readString(RESPONSE_FIELDS[3]), startRank = reader.readInt(RESPONSE_FIELDS[4])!!,
          winnerPercent = reader.readDouble(RESPONSE_FIELDS[5]))

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  companion object {
    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not read $slug as a string template; the
     * tourInfo and tourTag selections list the same fields that TourInfo and TourTag read.
     */
    val QUERY_DOCUMENT: String = "query shmeUpcomingMatches(${'$'}slug: String) { shmeUpcomingMatches(slug: ${'$'}slug) { __typename sports { __typename name slug icon longImage } shmeCards { __typename matchPojo { __typename order cricPlayData { __typename apiMatchId montage { __typename markerColor sport venue } status } id matchState matchTime squadAnnouncement matchTitle topPrizeDisplay entryFee totalWinners slots contestLeague { __typename name slug logo } tourInfo { __typename id name slug tourTag { __typename tag icon } } sport { __typename name slug } } } } }"

    /**
     * Returns the same name that QUERY_DOCUMENT declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "shmeUpcomingMatches"
    }
  }
}
