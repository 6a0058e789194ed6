/*
 * Sends the bnplInitiatePaymentResendOtp GraphQL mutation with seven required arguments and reads
 * back __typename, status and attemptsRemaining. The constructor values feed the variables object,
 * which exposes them as a raw map and also writes them into the request through an
 * InputFieldWriter. composeRequestBody hands the whole operation to Apollo's
 * OperationRequestBodyComposer. On the way back, parse lets SimpleOperationResponseParser call
 * responseFieldMapper, which builds Data and then the nested BnplInitiatePaymentResendOtp from a
 * ResponseReader. The marshaller methods run the reverse path, writing parsed values out again
 * through the same field descriptors.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BnplInitiatePaymentResendOtpMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val bnplName: BNPL,
        val txnRefNo: String,
        val base64Request: String,
        val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data, BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the values as Kotlin objects: customer stays a Customer and bnplName stays the enum,
    // unlike the wire form written by marshaller below.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["txnRefNo"] = txnRefNo
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * Writes every argument unconditionally, which matches the non-null (!) types declared for
         * all seven variables in QUERY_DOCUMENT.
         */
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          // The customer input is written as a nested object built by its own marshaller, not as a
          // string.
          writer.writeObject("customer", customer.marshaller())
          // rawValue is sent, so the server receives the schema's enum value rather than the
          // Kotlin constant name.
          writer.writeString("bnplName", bnplName.rawValue)
          writer.writeString("txnRefNo", txnRefNo)
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the operation's data type and its wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // The parser calls this with a reader over the response's data object; building is delegated
    // to Data.invoke.
    override fun map(responseReader: ResponseReader) = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that all parsing goes through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisting and the full query text included, so the
   * server gets QUERY_DOCUMENT together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Data class representing the GraphQL response
   */
  data class Data(
          val bnplInitiatePaymentResendOtp: BnplInitiatePaymentResendOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only entry in RESPONSE_FIELDS, so the writer and the reader in invoke use
      // the same descriptor.
      it.writeObject(RESPONSE_FIELDS[0], bnplInitiatePaymentResendOtp.marshaller())
    }

    companion object {
      /**
       * Each argument entry has kind Variable, meaning its value comes from the operation variable
       * of that name. GraphQL matches arguments by name, so their order here does not need to
       * follow the constructor. The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp", mapOf(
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
                      ),
                      "txnRefNo" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "txnRefNo"
                      )
              ), false, null)
      )

      /**
       * readObject hands a sub-reader to the lambda. If the field comes back null, the !! throws
       * NullPointerException instead of building Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
                reader.readObject<BnplInitiatePaymentResendOtp>(RESPONSE_FIELDS[0]) { reader2 ->
                  BnplInitiatePaymentResendOtp(reader2)
                }!!
        )
      }
    }
  }

  data class BnplInitiatePaymentResendOtp(
          val __typename: String,
          val status: Boolean,
          val attemptsRemaining: Int
  ) {
    /**
     * Write order and indices 0 to 2 match the RESPONSE_FIELDS array below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], status)
      it.writeInt(RESPONSE_FIELDS[2], attemptsRemaining)
    }

    companion object {
      /**
       * Three non-null scalar fields with no arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("status", "status", null, false, null),
              ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false, null)
      )

      /**
       * Each value is read by its descriptor. A null in any of the three fails the whole parse
       * through !! with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePaymentResendOtp {
        return BnplInitiatePaymentResendOtp(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1])!!,
                reader.readInt(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed string, not computed from QUERY_DOCUMENT at
     * runtime.
     */
    const val OPERATION_ID: String = "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"
    /**
     * Minified once, when the companion is initialised. The escaped dollar signs stop Kotlin
     * string templates, so names like $merchantKey reach the server literally.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation bnplInitiatePaymentResendOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$base64Request: String!, \$checksum: String!) {\n" +
                    "  bnplInitiatePaymentResendOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo) {\n" +
                    "    __typename\n" +
                    "    status\n" +
                    "    attemptsRemaining\n" +
                    "  }\n" +
                    "}"
    )

    /**
     * Returned by name(); it carries the same name that the mutation declares in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePaymentResendOtp"
    }
  }
}
