/*
 * Sends a GraphQL mutation that follows a user identified by the guuid string and turns the
 * server's reply into typed Kotlin objects. The request body is built from QUERY_DOCUMENT and the
 * variables object, where guuid is written under the same name the document declares. On the reply
 * side, the parse overloads hand the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data in turn builds the nested Follow, reading each field by
 * its position in RESPONSE_FIELDS. The marshaller methods run the same field arrays the other way,
 * writing the objects back out field by field.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Follow User
 */
@Suppress("NAME_SHADOWING", "UNNECESSARY_PARENTHESES")
data class FollowMutation(val guuid: String) : Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {
  /**
   * Holds the single guuid variable, read both as a map by valueMap and as a request writer by
   * marshaller, so the two views always carry the same value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["guuid"] = guuid
      return result
    }

    // Writes guuid as a string input, matching the non-null String! type the query document
    // declares for it.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
        writer.writeString("guuid", this@FollowMutation.guuid)
      }
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Delegates to the Data companion's invoke operator, so every parse overload ends up in the
    // same reading code.
    return ResponseFieldMapper.invoke { Data(it) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wrapping the bytes in an okio Buffer turns them into a BufferedSource, so this overload
    // reuses the source-based parser instead of duplicating it.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full minified
    // query text rather than relying on the operation id alone.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Returns the data unchanged because the operation uses the same Data type for both its raw and
   * wrapped type parameters.
   */
  override fun wrapData(data: FollowMutation.Data?): FollowMutation.Data? = data

  /**
   * Follow User
   */
  @Suppress("NAME_SHADOWING", "UNNECESSARY_PARENTHESES")
  data class Data(val follow: Follow) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeObject(RESPONSE_FIELDS[0], follow.marshaller())
      }
    }

    companion object {
      /**
       * The follow field passes its userGuid argument as a reference to the guuid variable, not as
       * a literal value, so the value comes from variables() at send time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("follow", "follow", mapOf(
          "userGuid" to mapOf(
            "kind" to "Variable",
            "variableName" to "guuid"
          )
        ), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * The follow object is declared non-null, so if the reader returns null for it, the !! turns
       * that into a NullPointerException instead of a Data object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<Follow>(RESPONSE_FIELDS[0]) {
            Follow(it)
          }!!
        )
      }
    }
  }

  data class Follow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is sent as its rawValue string, the same text that safeValueOf turns back into
        // a status when the reply is read.
        writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], responseMessage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Follow> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads __typename, status and responseMessage in the same order and by the same indices as
       * RESPONSE_FIELDS. Any of the three arriving as null throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Follow {
        return Follow(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!.let { MyConnectionStatus.safeValueOf(it) },
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"

    /**
     * The ${'$'} form puts a literal dollar sign into the raw string, and trimMargin strips each
     * leading "|" before the text is minified once when the companion object loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation followMutation(${'$'}guuid: String!) {
        |  follow(userGuid: ${'$'}guuid) {
        |    __typename
        |    status
        |    responseMessage
        |  }
        |}
        """.trimMargin("|"))

    /**
     * Returns "followMutation", the same operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "followMutation"
      }
    }
  }
}
