/*
 * Defines an Apollo GraphQL mutation that sends one integer user id to the blockV2 field and reads
 * back a typename, message and status. BlockMutation supplies the operation id, the minified query
 * document and the variables, which OperationRequestBodyComposer turns into a request body. The
 * four parse overloads all end in SimpleOperationResponseParser, which uses Data.Mapper to build
 * Data and, nested inside it, BlockV2 from a ResponseReader. In Data and in BlockV2, the
 * RESPONSE_FIELDS order must match both the invoke reader and the marshaller, because all three
 * use the same array positions.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class BlockMutation(val secondUserId: Int) :
  Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["secondUserId"] = secondUserId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("secondUserId", secondUserId)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes in a fresh okio Buffer so that byte input is handled by the BufferedSource
    // overload.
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
    // Per the parameter names in the three-argument overload, false is autoPersistQueries and true
    // is withQueryDocument, so the default body carries the full query text.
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  companion object {
    /**
     * Fixed identifier string returned by operationId(); it is used as given and must not be
     * edited.
     */
    const val OPERATION_ID: String =
        "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation BlockMutation(\$secondUserId: Int!) {\n" +
        "  blockV2(secondUserId:\$secondUserId) {\n" + "    __typename\n" + "    message\n" +
        "    status\n" + "  }\n" + "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlockMutation"
    }
  }

  data class Data(val blockV2: BlockV2?) : Operation.Data {
    /**
     * When blockV2 is null, the safe call passes null, so the field is written as an empty object
     * value.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blockV2?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's secondUserId argument to the operation variable of the
       * same name. The true flag marks the field optional, which is why Data.blockV2 is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("blockV2", "blockV2", mapOf(
          "secondUserId" to mapOf(
              "kind" to "Variable",
              "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> BlockV2(reader) })
      }

      /**
       * Creates a [ResponseFieldMapper] functional interface implementation that can be used to
       * convert an [ResponseReader] instance to an instance of this object type. Notice that it uses
       * [invoke] under the hood.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The "GeneralResponse" default applies only when code builds a BlockV2 directly, because invoke
   * always passes the typename it reads.
   */
  data class BlockV2(val __typename: String = "GeneralResponse", val message: String,
      val status: MyConnectionStatus) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      // The enum is written back as its rawValue string, which is the reverse of the safeValueOf
      // mapping used when reading.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null))

      operator fun invoke(reader: ResponseReader): BlockV2 {
        // Each !! makes a null or missing field throw a NullPointerException while parsing, which
        // matches the non-optional (false) flags in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        // The status is read as a plain string, even though it is declared with forEnum, and only
        // here is it mapped to MyConnectionStatus through safeValueOf.
        return BlockV2(__typename, message, status.let { MyConnectionStatus.safeValueOf(it) })
      }

      /**
       * Creates a [ResponseFieldMapper] functional interface implementation that can be used to
       * convert an [ResponseReader] instance to an instance of this object type. Notice that it uses
       * [invoke] under the hood.
       */
      fun Mapper(): ResponseFieldMapper<BlockV2> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }
}
