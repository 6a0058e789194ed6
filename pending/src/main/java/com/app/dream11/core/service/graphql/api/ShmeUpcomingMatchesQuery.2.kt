/*
 * Models an Apollo GraphQL query for upcoming matches. The constructor holds the query variables,
 * with the optional ones wrapped in Input, and the nested data classes hold the objects in the
 * response. Each nested class pairs a marshaller, which writes its fields by index into its
 * RESPONSE_FIELDS array, with a companion invoke, which reads those same indexes back from a
 * ResponseReader. Because both sides use one private descriptor list, the index order is the
 * contract between reading and writing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Required variables have plain types. Input-wrapped variables can be left out of the request
 * entirely instead of being sent as an explicit null.
 */
data class ShmeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val excludedTourIdsForPromotionalTourMatches: Input<List<Int>>,
  val filterValues: Input<List<FilterValues>>,
  val filterFetch: Input<Boolean>,
  val personalizedVariant: Input<String>,
  val matchSection: MatchSection,
  val page: Int,
  val showCustomMatches: Input<Boolean>,
  val shouldShowMarqueePlayers: Input<Boolean>,
  val pageSize: Input<Int>,
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int>>,
  val shouldShowSuggestedTours: Input<Boolean>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier for the operation that does not change with the variable values.
   */
  override fun operationId(): String = "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

  /**
   * Passes the parsed data through unchanged, null included, since the raw and wrapped data types
   * are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes the fields by index, so this order must match RESPONSE_FIELDS. Reordering only one
     * side would write a value under the wrong field name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Every descriptor is non-nullable (fourth argument false), which is why invoke asserts each
       * read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Amount> = ShmeUpcomingMatchesQueryAmountCompanionMapperInlinedInvokeClosure()

      operator fun invoke(reader: ResponseReader): Amount {
        // A missing or null field throws a NullPointerException here, so an Amount is never built
        // with an absent value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return Amount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }
    }
  }

  /**
   * Holds an artwork's src with the fixed default typename "Artwork".
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ShmeUpcomingMatchesQueryArtworkCompanionMapperInlinedInvokeClosure()

      /**
       * Reads __typename, then src, by index. A null in either one throws, because both
       * descriptors are non-nullable.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Has the same shape and typename as Artwork but keeps its own descriptors and its own mapper.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Artwork1> = ShmeUpcomingMatchesQueryArtwork1CompanionMapperInlinedInvokeClosure()

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Exposes QUERY_DOCUMENT and OPERATION_NAME through getter functions.
   */
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }
}
