/*
 * Converts the three tour-shaped objects of this query's GraphQL response between Apollo's
 * reader/writer API and Kotlin data classes. Each type's companion keeps one RESPONSE_FIELDS
 * array, and both invoke and marshaller address fields by index into it, so array order, read
 * order and write order must stay aligned. Tour1 and Tour3 hold only scalars, while Tour2 nests a
 * TourInfo object and a list of Match1, handing them to the named closures.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part 23 of 24 of the ShmeUpcomingMatchesQuery class. It holds the
// nested Tour1, Tour2 and Tour3 response types, each with its fields, marshaller,
// reader and mapper. The members used from other parts are:
//   class Data
//   class Match1
//   class TourInfo
//   fun marshaller(): ResponseFieldMarshaller   (on TourInfo)
//   companion object with QUERY_DOCUMENT and OPERATION_NAME
// The mapper, reader and list writer closures are declared in their own files.
class ShmeUpcomingMatchesQuery(
  val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Writes indexes 0 to 3. Index n here must name the same field as index n in RESPONSE_FIELDS,
     * or the value lands under the wrong key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      /**
       * The fourth argument is the optional flag. It is false for all four fields, so a missing or
       * null value makes the matching !! read in invoke throw a NullPointerException.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Builds a Tour1 from one response object by reading the same RESPONSE_FIELDS entries that
       * marshaller writes.
       */
      operator fun invoke(reader: ResponseReader): Tour1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour1(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      /**
       * Returns a new ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure on each
       * call, typed as ResponseFieldMapper<Tour1>.
       */
      fun Mapper(): ResponseFieldMapper<Tour1> = ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Unlike Tour1 and Tour3, its typename default is "Tours", and both nested members are nullable,
   * matching their true optional flags.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Through the safe call, a null tourInfo passes null to writeObject instead of failing.
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      // matches may be null. Each element is written by
      // ShmeUpcomingMatchesQueryTour2MarshallerClosure1x1.
      writer.writeList(RESPONSE_FIELDS[2], matches, ShmeUpcomingMatchesQueryTour2MarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here because both nested fields are optional, so a null from the reader
        // is kept as null in Tour2.
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryTour2CompanionInvokeTourInfoClosure1x1)
        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2],
          ShmeUpcomingMatchesQueryTour2CompanionInvokeMatchesClosure1x1)
        return Tour2(
          __typename = __typename,
          tourInfo = tourInfo,
          matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour2> = ShmeUpcomingMatchesQueryTour2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour3 has the same fields, defaults, optional flags and read/write order as Tour1. Editing one
   * does not change the other.
   */
  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Example: a response with id 7 yields Tour3(id = 7, ...). If name is missing, the !! on it
       * throws before any object is built.
       */
      operator fun invoke(reader: ResponseReader): Tour3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour3(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour3> = ShmeUpcomingMatchesQueryTour3CompanionMapperInlinedInvokeClosure()
    }
  }

}
