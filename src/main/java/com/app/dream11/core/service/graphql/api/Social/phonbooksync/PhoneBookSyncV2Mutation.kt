/*
 * Defines a GraphQL mutation that sends one phone-book string to the server and reads back a
 * single required string field. Each instance carries the phoneBook argument, and its variables
 * object exposes it both as a map and as a marshaller that writes it under the "phoneBook" key,
 * which matches $phoneBook in the query document. Apollo's OperationRequestBodyComposer builds the
 * request body from this object. SimpleOperationResponseParser parses the reply and calls
 * responseFieldMapper to build Data from a ResponseReader. Each parse and compose overload without
 * adapters passes ScalarTypeAdapters.DEFAULT to the full version.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class PhoneBookSyncV2Mutation(val phoneBook: String) :
  Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data, Operation.Variables> {

  companion object {
    const val OPERATION_ID = "cdcb8d6b47b1db191a0bcd9d96c6271d0b9f89797f3ca8b019b1d86ad48c53bb"

    /**
     * The document is minified once, when the companion is initialised. The variable name inside
     * it must equal the key used by valueMap and the marshaller, or the server will not bind the
     * argument.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation PhoneBookSyncV2(\$phoneBook: String!) {\n  phoneBookSyncV2(phoneBook: \$phoneBook)\n}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PhoneBookSyncV2"
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A new single-entry map is built on every call, so callers cannot change the variables held
      // by the operation.
      val result = mutableMapOf<String, Any>()
      result["phoneBook"] = phoneBook
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("phoneBook", this@PhoneBookSyncV2Mutation.phoneBook)
      }
    }
  }

  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables() = variables

  override fun name() = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into a new okio Buffer so that the BufferedSource overload does the
    // actual parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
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
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    )
  }

  override fun operationId() = OPERATION_ID

  /**
   * The operation's own data type and its wrapped data type are the same, so the data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val phoneBookSyncV2: String) : Operation.Data {
    /**
     * Writing reuses the same RESPONSE_FIELDS entry that reading uses, so both sides agree on the
     * field name.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV2)
      }
    }

    companion object {
      /**
       * readString returns null when the field is missing. The !! turns that into a
       * NullPointerException, which matches the field being declared non-optional in
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readString(RESPONSE_FIELDS[0])!!
        )
      }

      /**
       * This gives the same mapping as responseFieldMapper() but needs no mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }

      // Field "phoneBookSyncV2" with argument phoneBook bound to the $phoneBook variable
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "phoneBookSyncV2",
          "phoneBookSyncV2",
          mapOf(
            Pair(
              "phoneBook",
              mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "phoneBook")
              )
            )
          ),
          false,
          null
        )
      )
    }
  }
}
