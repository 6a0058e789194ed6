/*
 * Declares an Apollo GraphQL query that fetches one user's team name and optional head-to-head
 * score, keyed by an integer userId. On the request side, the variables object supplies userId
 * both as a map and through a marshaller, and composeRequestBody packages it with the query
 * document. On the response side, every parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper; that builds Data, which reads User, which reads
 * HeadToHeadScore. Each nested class keeps one RESPONSE_FIELDS array shared by its reader and its
 * marshaller, so fields are read and written by the same indices.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries are equal and hash alike exactly when their userId matches.
 */
data class DMChatCardDataQuery(
  val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags are autoPersistQueries = false and withQueryDocument = true, so by default the
   * full query text goes in the body rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "userId" must match the $userId variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments, or the server will not bind the id.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userId"] = this@DMChatCardDataQuery.userId
      return result
    }

    // The marshaller writes the same single entry as valueMap, as a non-null Int.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("userId", this@DMChatCardDataQuery.userId)
    }
  }

  /**
   * Every parse overload reaches this mapper, which builds the tree through Data's reader-based
   * invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }

    companion object {
      // The "id" argument of the user field is bound to the $userId variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>(
          "id" to mapOf(
            "kind" to "Variable",
            "variableName" to "userId"
          )
        ), false, null)
      )

      /**
       * The user field is declared non-optional, so a null user in the response throws
       * NullPointerException here instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): DMChatCardDataQuery.Data =
          DMChatCardDataQuery.Data(reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
        User(reader)
      }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The "Opponent" default applies only when the class is built directly; the reader always passes
   * the __typename it read.
   */
  data class User(
    val __typename: String = "Opponent",
    val teamName: String?,
    val headToHeadScore: HeadToHeadScore?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // teamName and headToHeadScore may be null, and a null headToHeadScore is written as a
        // null object rather than skipped.
        writer.writeString(RESPONSE_FIELDS[1], teamName)
        writer.writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // __typename is declared non-optional, so a missing value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val teamName = reader.readString(RESPONSE_FIELDS[1])
        // The lambda runs only when the object is present; a null headToHeadScore stays null.
        val headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { reader ->
          HeadToHeadScore(reader)
        }
        return User(__typename, teamName, headToHeadScore)
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class HeadToHeadScore(
    val __typename: String = "HeadToHeadScore",
    val opponent: Int,
    val self: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Indices 1 and 2 line up with the order in RESPONSE_FIELDS, so reordering that array
        // changes which value lands in which field.
        writer.writeInt(RESPONSE_FIELDS[1], opponent)
        writer.writeInt(RESPONSE_FIELDS[2], self)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("opponent", "opponent", null, false, null),
        ResponseField.forInt("self", "self", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): HeadToHeadScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both scores are required ints; a null opponent or self in the response fails parsing of
        // the whole query.
        val opponent = reader.readInt(RESPONSE_FIELDS[1])!!
        val self = reader.readInt(RESPONSE_FIELDS[2])!!
        return HeadToHeadScore(__typename, opponent, self)
      }

      fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"

    /**
     * The document is minified once, when the companion is initialized, and the same string is
     * returned by queryDocument on every call.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        query DMChatCardDataQuery(${'$'}userId: Int!) {
          user(id: ${'$'}userId) {
            __typename
            teamName
            headToHeadScore {
              __typename
              opponent
              self
            }
          }
        }
        """.trimIndent()
    )

    /**
     * The returned name must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DMChatCardDataQuery"
    }
  }
}
