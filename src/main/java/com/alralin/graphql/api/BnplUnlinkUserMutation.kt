/*
 * Defines one GraphQL mutation that sends merchant, account, customer and BNPL arguments along
 * with an encoded request and a checksum, and reads back a typename and an optional isDelinked
 * flag. The outer class holds the six arguments and exposes them twice: as a plain value map, and
 * as a marshaller that writes them as request variables. Request bodies are built by
 * OperationRequestBodyComposer from the minified query document. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to read Data and then the nested
 * BnplUnlinkUser. Data and BnplUnlinkUser each keep a RESPONSE_FIELDS array, and their readers and
 * marshallers refer to its entries by the same positions.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class BnplUnlinkUserMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val base64Request: String,
    val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
  // Mutation arguments, keyed by their GraphQL variable names
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // All six properties are non-null, so every key is always present; customer and bnplName go in
    // as objects, whereas the marshaller below serializes them.
    override fun valueMap(): Map<String, Any> {
      val map = mutableMapOf<String, Any>()
      map["merchantKey"] = merchantKey
      map["accountKey"] = accountKey
      map["customer"] = customer
      map["bnplName"] = bnplName
      map["base64Request"] = base64Request
      map["checksum"] = checksum
      return map
    }

    // Customer is written through its own marshaller as a nested object and bnplName as its
    // rawValue string, matching the Customer! and BNPL! types declared in the query document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used for both the raw and the wrapped type parameter, so it is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and delegates to the BufferedSource overload, so both
   * input forms share one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true sit in the autoPersistQueries and withQueryDocument positions of
   * the three-argument overload, so the body carries the full query text.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  data class Data(
    val bnplUnlinkUser: BnplUnlinkUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.bnplUnlinkUser.marshaller())
    }

    companion object {
      /**
       * Each argument entry has kind Variable and names the variable of the same name, so the
       * field's arguments are resolved from the request variables. The order lists checksum before
       * base64Request, the same order the query document uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser",
              mapOf(
                      "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
              ),
                      "accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
              ),
                      "customer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customer"
              ),
                      "bnplName" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "bnplName"
              ),
                      "checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"
              ),
                      "base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
              )), false, null
      ))

      /**
       * The field is declared non-optional (false), and the !! throws a NullPointerException if
       * the response carries no bnplUnlinkUser object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<BnplUnlinkUser>(RESPONSE_FIELDS[0]) {
            reader ->
              BnplUnlinkUser.invoke(reader)
          }!!
        )
      }
    }
  }

  data class BnplUnlinkUser(
    val __typename: String,
    val isDelinked: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@BnplUnlinkUser.__typename)
      // isDelinked is nullable and is written as-is, including null.
      writer.writeBoolean(RESPONSE_FIELDS[1], this@BnplUnlinkUser.isDelinked)
    }

    companion object {
      /**
       * __typename is marked non-optional and isDelinked optional (true); invoke and marshaller
       * read these entries by index, so their order must not change.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplUnlinkUser {
        return BnplUnlinkUser(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"

    /**
     * The minifier collapses the whitespace of this text, and the \$ escapes stop Kotlin from
     * treating the GraphQL variable references as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplUnlinkUser(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$base64Request: String!, \$checksum: String!) {\n" +
        "  bnplUnlinkUser(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request) {\n" +
        "    __typename\n" +
        "    isDelinked\n" +
        "  }\n" +
        "}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in the query document.
      override fun name(): String = "bnplUnlinkUser"
    }
  }
}
