/*
 * Wraps one Apollo GraphQL query that reads a group channel's unread message count by group id.
 * The data class's only state is groupId, which the anonymous Variables object exposes both as a
 * value map and through its marshaller. Data reads and writes the single nullable Int through
 * RESPONSE_FIELDS. Every parse overload ends in SimpleOperationResponseParser, using either the
 * given scalar adapters or the defaults. Request bodies skip automatic persisted queries and carry
 * the full document unless a caller asks otherwise.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Number of unread messages in one group chat channel; null when the server has no count for it.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "PropertyName",
  "ClassName",
  "MemberVisibilityCanBePrivate"
)
data class FetchUnreadCountOfAGroupQuery(
  val groupId: String
) : Query<FetchUnreadCountOfAGroupQuery.Data, FetchUnreadCountOfAGroupQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and hands it to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments mean no automatic persisted query, with the query document
   * included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Kept out of Java serialization. It reads groupId from the enclosing instance on each call, so
   * it needs no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf("groupId" to groupId)

    // This must write the same key as valueMap, and that key must match the $groupId variable in
    // QUERY_DOCUMENT, or the required String! has no value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("groupId", groupId)
    }
  }

  data class Data(
    val channelUnreadMessageCount: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], channelUnreadMessageCount)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The field is declared nullable (true in RESPONSE_FIELDS), so a missing count reads as null
       * instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readInt(RESPONSE_FIELDS[0])
      )

      /**
       * The argument map binds the server field's groupId argument to this operation's groupId
       * variable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forInt("channelUnreadMessageCount", "channelUnreadMessageCount", mapOf<String, Any>(
            "groupId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "groupId")), true, null)
          )
    }
  }

  companion object {
    /**
     * Identifies this document to the server for persisted queries, so it must be regenerated
     * whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String = "f4542e6e499489c5a47cf17139234e0d72a11d2650a4a096c27c6386bc68b590"

    /**
     * ${'$'} puts a literal dollar sign in the raw string; trimMargin strips the | margins before
     * the minifier collapses whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FetchUnreadCountOfAGroup(${'$'}groupId:String!) {
          |  channelUnreadMessageCount(groupId:${'$'}groupId)
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name inside QUERY_DOCUMENT, not the Kotlin class name, which ends in
      // Query.
      override fun name(): String = "FetchUnreadCountOfAGroup"
    }
  }
}
