/*
 * Reads and writes three small response objects: an artwork with a source string, and two
 * identical contest summaries. Each type pairs a marshaller with an invoke. The marshaller writes
 * the fields into the ResponseWriter by index into its private RESPONSE_FIELDS array. invoke reads
 * the same indexes back in the same order, so a marshalled object parses into an equal one. Mapper
 * gives each type a ResponseFieldMapper for callers that need one, and the companion exposes the
 * query document through a getter and the operation name.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * __typename defaults to "Artwork" only when the object is built directly; a parsed instance
   * holds whatever typename the response carried.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }

    companion object {
      /**
       * The order of this array is the contract: marshaller and invoke address fields by index, so
       * reordering or inserting an entry here shifts every read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Both reads end in !!, so a null or absent __typename or src throws a NullPointerException
       * before any Artwork2 is built.
       */
      fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork2> =
          ShmeUpcomingMatchesQueryArtwork2CompanionMapperInlinedInvokeClosure()
    }
  }

  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
      // tag and amountInWords are non-null in the constructor, so these writes always pass a
      // value; index 3 is the only field that may be written as null.
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
      // writeBoolean receives a nullable value here, matching the nullable isGuaranteedPlus
      // declaration at index 3.
      writer.writeBoolean(RESPONSE_FIELDS[3], this@ContestSummary.isGuaranteedPlus)
    }

    companion object {
      /**
       * Index 3 is the only entry with true as its fourth argument, marking it optional; this
       * matches the nullable isGuaranteedPlus and the one read in invoke that has no !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("tag", "tag", null, false, null), 
          ResponseField.forString("amountInWords", "amountInWords", null, false, null), 
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

      /**
       * Named arguments are evaluated in the order written, so fields are read from index 0 to 3.
       * A response with tag and amountInWords but no isGuaranteedPlus yields isGuaranteedPlus =
       * null, while a missing tag throws.
       */
      fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           tag = reader.readString(RESPONSE_FIELDS[1])!!,
           amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
           isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary> =
          ShmeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * ContestSummary1 has the same fields and GraphQL type as ContestSummary, so a change to one
   * must be mirrored in the other or the two selections drift apart.
   */
  data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@ContestSummary1.isGuaranteedPlus)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("tag", "tag", null, false, null), 
          ResponseField.forString("amountInWords", "amountInWords", null, false, null), 
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

      /**
       * Reads field for field exactly as ContestSummary.invoke does, but builds the separate
       * ContestSummary1 type, so the two parsers must change together.
       */
      fun invoke(reader: ResponseReader): ContestSummary1 = ContestSummary1(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           tag = reader.readString(RESPONSE_FIELDS[1])!!,
           amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
           isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary1> =
          ShmeUpcomingMatchesQueryContestSummary1CompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returns the same string as the QUERY_DOCUMENT property, exposed as a function.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name inside QUERY_DOCUMENT, since it identifies the
      // operation sent with the query.
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
