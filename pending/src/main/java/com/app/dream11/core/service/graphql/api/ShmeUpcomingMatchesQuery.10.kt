/*
 * Models parts of a GraphQL query response for the Apollo runtime: an entry fee in a currency, a
 * matches filter with its options, and an artwork flag. Each nested class pairs a private
 * RESPONSE_FIELDS table with a companion invoke that reads a ResponseReader and a marshaller that
 * writes a ResponseFieldMarshaller. Both walk the table by the same indices, so reading and
 * writing use one field order. Filter carries its options as a list passed to readList and
 * writeList through named closure objects.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query uses Data both as its raw response type and as its mapped result, and it takes plain
 * Operation.Variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index invoke reads from, so reordering
     * one side alone would pair values with the wrong fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * The fourth argument, false, marks each field as non-optional, and invoke enforces this
       * with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Values are passed positionally, so the "Currency" default for __typename applies only when
       * EntryFee is built directly. Any field absent from the response throws NullPointerException
       * here.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )

      /**
       * Constructs a new closure instance on each call.
       */
      fun Mapper(): ResponseFieldMapper<EntryFee> = ShmeUpcomingMatchesQueryEntryFeeCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasOptions)
      // A null filterOptions is allowed here because its field entry is marked optional.
      writer.writeList(RESPONSE_FIELDS[4], filterOptions, ShmeUpcomingMatchesQueryFilterMarshallerClosure1x1)
    }

    companion object {
      /**
       * filterOptions is the only entry built with optional set to true, which matches its
       * nullable List type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
        ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * For example, a response whose hasOptions is missing fails at the !! on that read, before
       * any filter options are read.
       */
      operator fun invoke(reader: ResponseReader): Filter = Filter(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readBoolean(RESPONSE_FIELDS[3])!!,
        // The list itself is optional, but each of its elements must be present
        reader.readList(RESPONSE_FIELDS[4], ShmeUpcomingMatchesQueryFilterCompanionInvokeFilterOptionsClosure1x1)?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Filter> = ShmeUpcomingMatchesQueryFilterCompanionMapperInlinedInvokeClosure()
    }
  }

  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * The Int read is null-checked with !! before toInt, so a missing id throws instead of
       * defaulting.
       */
      operator fun invoke(reader: ResponseReader): FilterOption = FilterOption(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<FilterOption> = ShmeUpcomingMatchesQueryFilterOptionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A flag holds only the artwork src, alongside its type name.
   */
  data class Flag(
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

      /**
       * A response lacking src fails with NullPointerException here rather than yielding a Flag.
       */
      operator fun invoke(reader: ResponseReader): Flag = Flag(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ShmeUpcomingMatchesQueryFlagCompanionMapperInlinedInvokeClosure()
    }
  }
}
