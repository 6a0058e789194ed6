package com.alralin.graphql.api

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
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class GetUpiIntentAppListQuery(val merchantKey: String, val accountKey: String,
		val customer: Customer, val base64Request: String, val checksum: String) :
		Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {
  /**
   * Marked transient so serializing the query does not try to serialize this anonymous object,
   * which holds a reference back to the outer query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names declared in QUERY_DOCUMENT; a new map is built on each
    // call, so later reads see the current field values of this immutable data class.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        GetUpiIntentAppListQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiIntentAppListQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type here, so wrapping returns the same instance, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUpiIntentAppListQueryResponseFieldMapperInlinedInvokeClosure()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing reads the full GraphQL response body and maps the "data" object through
   * responseFieldMapper(); malformed JSON surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the same ByteString can be parsed more than once.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body is sent without auto-persist and with the full query document, so the server
   * need not know OPERATION_ID in advance.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersist true and withQueryDocument false, only OPERATION_ID identifies the query, and
   * the server must already hold the matching document.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * upiIntentApps is nullable at both levels because the schema field is optional and its list
   * items are not declared non-null.
   */
  data class Data(val upiIntentApps: List<UpiIntentApp?>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], upiIntentApps, GetUpiIntentAppListQueryDataMarshallerClosure1x1)
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name, so
       * renaming a key in valueMap() without changing it here leaves that argument unbound.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf<String, Any?>(
              "merchantKey" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
                  ),
              "accountKey" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
                  ),
              "customer" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "customer"
                  ),
              "base64Request" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
                  ),
              "checksum" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "checksum"
                  )
              ), true, null)
          )

      /**
       * Both the outer list and each element may be null; a null upiIntentApps yields Data(null),
       * not an empty list.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          upiIntentApps = reader.readList<UpiIntentApp>(RESPONSE_FIELDS[0],
              GetUpiIntentAppListQueryDataCompanionInvokeUpiIntentAppsClosure1x1)
          )
    }
  }

  data class UpiIntentApp(
    val __typename: String,
    val isBlacklisted: Boolean,
    val name: String,
    val health: Health?
  ) {
    /**
     * Write order follows RESPONSE_FIELDS; an absent health is written as a null object rather
     * than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isBlacklisted)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
    }

    companion object {
      /**
       * Indices used by invoke and marshaller depend on this order; inserting a field shifts every
       * later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("health", "health", null, true, null)
          )

      /**
       * The three !! reads match the non-nullable ResponseFields below; a null from the reader for
       * __typename, isBlacklisted or name throws NullPointerException instead of building a
       * partial app.
       */
      operator fun invoke(reader: ResponseReader): UpiIntentApp = UpiIntentApp(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isBlacklisted = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          health = reader.readObject<Health>(RESPONSE_FIELDS[3],
              GetUpiIntentAppListQueryUpiIntentAppCompanionInvokeHealthClosure1x1)
          )
    }
  }

  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      it.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], textColor)
      it.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
          )

      /**
       * disablePayment and icon may be absent and stay null; the other four strings are required
       * and fail with NullPointerException when missing.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
          icon = reader.readObject<Icon>(RESPONSE_FIELDS[3],
              GetUpiIntentAppListQueryHealthCompanionInvokeIconClosure1x1),
          textColor = reader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
          )
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
      it.writeInt(RESPONSE_FIELDS[2], height)
      it.writeInt(RESPONSE_FIELDS[3], width)
      it.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
          )

      /**
       * Only __typename and src are required; height, width and type pass through as null when the
       * server omits them.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
          )
    }
  }

  companion object {
    /**
     * Hash identifying QUERY_DOCUMENT for persisted queries; it must be regenerated whenever the
     * query text changes, or the server resolves a different document.
     */
    const val OPERATION_ID: String =
        "4ed846ff9e57da2835b93ee70b75b736a547820fedbd44448ee9196d3e01296b"

    /**
     * Minification strips whitespace so the sent text stays stable for the id above; the ${'$'}
     * escapes keep Kotlin from treating GraphQL variables as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetUpiIntentAppList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  upiIntentApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
      |    __typename
      |    isBlacklisted
      |    name
      |    health {
      |      __typename
      |      message
      |      disablePayment
      |      icon {
      |        __typename
      |        src
      |        height
      |        width
      |        type
      |      }
      |      textColor
      |      backgroundColor
      |    }
      |  }
      |}
      """.trimMargin()
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "GetUpiIntentAppList"
    }
  }
}
