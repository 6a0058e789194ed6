package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.InputVariables> {

  /**
   * The "Artwork" default only applies when Flag1 is constructed directly in code without naming
   * __typename.
   */
  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes the fields in the same order and under the same descriptors that invoke reads, so
     * writing then reading an instance gives back an equal instance.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag1.src)
    }

    companion object {
      /**
       * Index order matters: marshaller and invoke address these entries by position, so index 0
       * must stay "__typename" and index 1 "src". Reordering the array silently swaps the two
       * values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag1 {
        // Both reads use !!, so a response missing either field, or carrying null for it, throws
        // NullPointerException here instead of building a Flag1 with an empty value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        // The value read from the response always replaces the "Artwork" default, so an object
        // built from a reader carries whatever type name the server sent.
        return Flag1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag1> = ShmeUpcomingMatchesQueryFlag1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Flag2 has the same shape and rules as Flag1. It keeps its own RESPONSE_FIELDS, so a change to
   * one class's field list does not carry over to the others.
   */
  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag2> = ShmeUpcomingMatchesQueryFlag2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same two-field shape as Flag1. The same index and non-null rules apply here.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ShmeUpcomingMatchesQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same two-field shape as Flag1. The same index and non-null rules apply here.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName1.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName1> = ShmeUpcomingMatchesQueryFlagWithName1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same two-field shape as Flag1. The same index and non-null rules apply here.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName2> = ShmeUpcomingMatchesQueryFlagWithName2CompanionMapperInlinedInvokeClosure()
    }
  }

}
