/*
 * Defines a GraphQL query that sends an invite code, a site and a round id, and reads back the
 * league details those values point to. The query object gives Apollo the minified document, the
 * variables, the operation name and the id. composeRequestBody turns these into a request body,
 * and each parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Each nested class pairs a private RESPONSE_FIELDS array with an invoke
 * reader and a marshaller writer. Both index that array in the same order, so reading and writing
 * stay in step. Fields marked nullable in the array may come back null; the others are forced with
 * !!, which throws when the server omits them.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries with the same three values are equal. Data serves as both the
 * raw and the wrapped result type, because wrapData passes its input through unchanged.
 */
data class JoinWithInviteCodeQuery(
  val inviteCode: String,
  val site: String,
  val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization of the query. It reads the outer properties on each call
   * instead of holding its own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, keyed by the $-variable names in QUERY_DOCUMENT. For
    // inviteCode "ABC", site "x" and roundId 7 it yields {inviteCode=ABC, site=x, roundId=7}. If a
    // key is renamed here but not in the document, that variable is no longer bound.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["inviteCode"] = this@JoinWithInviteCodeQuery.inviteCode
      result["site"] = this@JoinWithInviteCodeQuery.site
      result["roundId"] = this@JoinWithInviteCodeQuery.roundId
      return result
    }

    // Writing the variables into the request is delegated to a separate class that receives this
    // query.
    override fun marshaller(): InputFieldMarshaller =
        JoinWithInviteCodeQueryVariablesMarshallerInlinedInvokeClosure1x1(this@JoinWithInviteCodeQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * parse uses this mapper to turn the response reader into a Data tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      JoinWithInviteCodeQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Reads the response from the source and maps its data through responseFieldMapper. An
   * IOException from reading propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that every overload ends in the source-based parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which also decode the ID custom type of leagueId.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Passes both flags through. This is the only overload where a caller can turn on automatic
   * persisted queries or leave out the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID constant. It identifies this operation when persisted queries
   * are used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  /**
   * The root of the response. Its single field is null when the server returns null for
   * leagueDetailsFromInviteCode.
   */
  data class Data(
    val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?
  ) : Operation.Data {
    /**
     * When leagueDetailsFromInviteCode is null, a null marshaller is passed, so the writer records
     * a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], leagueDetailsFromInviteCode?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is a Variable reference that is resolved by name against the map from
       * variables(). The true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "leagueDetailsFromInviteCode",
              "leagueDetailsFromInviteCode",
              mapOf<String, Any?>(
                  "inviteCode" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "inviteCode"
                  ),
                  "site" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "site"
                  ),
                  "roundId" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "roundId"
                  )
              ),
              true,
              null
          )
      )

      /**
       * Reads the one object field; the closure builds the nested LeagueDetailsFromInviteCode from
       * its sub-reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            leagueDetailsFromInviteCode = reader.readObject(RESPONSE_FIELDS[0],
                JoinWithInviteCodeQueryDataCompanionInvokeLeagueDetailsFromInviteCodeClosure1x1)
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = JoinWithInviteCodeQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional flags in RESPONSE_FIELDS.
   */
  data class LeagueDetailsFromInviteCode(
    val __typename: String = "leagueDetailsFromInviteCode",
    val squads: List<Squad?>?,
    val tour: Tour?,
    val leagueId: String?,
    val round: Round?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. Elements of the squads list are written by the
     * given closure.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], squads,
            JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeMarshallerClosure1x1)
        writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
        // The cast is needed because writeCustom takes a CustomTypeField. The value is converted
        // by the scalar adapter for CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, leagueId)
        writer.writeObject(RESPONSE_FIELDS[4], round?.marshaller())
      }
    }

    companion object {
      /**
       * Array positions are fixed: invoke and marshaller both address fields by index 0 to 4.
       * Reordering entries here without updating both would mismatch the fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("squads", "squads", null, true, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forCustomType("leagueId", "leagueId", null, true,
              CustomType.ID, null),
          ResponseField.forObject("round", "round", null, true, null)
      )

      /**
       * __typename is forced non-null. leagueId comes back untyped and is cast to String?, so an
       * adapter that returns another type would throw ClassCastException.
       */
      operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode {
        return LeagueDetailsFromInviteCode(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            squads = reader.readList(RESPONSE_FIELDS[1],
                JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeSquadsClosure1x1),
            tour = reader.readObject(RESPONSE_FIELDS[2],
                JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeTourClosure1x1),
            leagueId = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as
                String?,
            round = reader.readObject(RESPONSE_FIELDS[4],
                JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeRoundClosure1x1)
        )
      }

      fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> =
          JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * All three fields are non-nullable, both in the schema flags and in Kotlin.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Each !! throws if the server sends null or omits the field, which stops parsing of the
       * response.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return Squad(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            shortName = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = JoinWithInviteCodeQuerySquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same layout as Squad, with slug in place of shortName.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], slug)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Like Squad, every field is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            slug = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = JoinWithInviteCodeQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Only __typename and id are required. The start time, status and display status may be null.
   */
  data class Round(
    val __typename: String = "Round",
    val id: Int,
    val roundStartTime: Double?,
    val roundStatus: String?,
    val displayStatus: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], roundStartTime)
        writer.writeString(RESPONSE_FIELDS[3], roundStatus)
        writer.writeInt(RESPONSE_FIELDS[4], displayStatus)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("roundStatus", "roundStatus", null, true, null),
          ResponseField.forInt("displayStatus", "displayStatus", null, true, null)
      )

      /**
       * The nullable fields are passed through as read, with no default substituted for null.
       */
      operator fun invoke(reader: ResponseReader): Round {
        return Round(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            roundStartTime = reader.readDouble(RESPONSE_FIELDS[2]),
            roundStatus = reader.readString(RESPONSE_FIELDS[3]),
            displayStatus = reader.readInt(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Round> = JoinWithInviteCodeQueryRoundCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is kept as a literal constant rather than computed here.
     */
    const val OPERATION_ID: String =
        "e6815397b7e7f1890a81ca79055d6463c6e629b25b6bb5cdfaac9b41bb5e94ab"

    /**
     * trimMargin strips the leading margin characters. Each ${'$'} yields a literal dollar sign,
     * since a bare one would begin a Kotlin string template. minify then compacts the text once,
     * when the companion loads. The selected fields must match the RESPONSE_FIELDS arrays, or the
     * readers will find them missing.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query joinWithInviteCode(${'$'}inviteCode: String!, ${'$'}site: String!, ${'$'}roundId: Int!) {
        |  leagueDetailsFromInviteCode(inviteCode: ${'$'}inviteCode, site: ${'$'}site, roundId: ${'$'}roundId) {
        |    __typename
        |    squads {
        |      __typename
        |      id
        |      shortName
        |    }
        |    tour {
        |      __typename
        |      id
        |      slug
        |    }
        |    leagueId
        |    round {
        |      __typename
        |      id
        |      roundStartTime
        |      roundStatus
        |      displayStatus
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "joinWithInviteCode"
    }
  }
}
