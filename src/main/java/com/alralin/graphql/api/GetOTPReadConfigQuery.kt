/*
 * Describes one GraphQL query that sends five string arguments and reads back an OTP reading
 * configuration with an optional list of payment page entries. The query object holds the
 * arguments and hands them to Apollo as variables. Requests are built through
 * OperationRequestBodyComposer from the minified QUERY_DOCUMENT. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data's companion
 * reads OtpReadConfig, which in turn reads each PaymentPage. Each nested type keeps a
 * RESPONSE_FIELDS array whose index order must match both its invoke reader and its marshaller.
 */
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The five constructor values are the query's only input; as a data class, two queries with equal
 * arguments are equal and share a hash code.
 */
data class GetOTPReadConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call. Each key must match a $-variable declared in
    // QUERY_DOCUMENT, or the server sees an undefined or unused variable.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("customerId", customerId)
      put("checksum", checksum)
      put("accountKey", accountKey)
      put("merchantKey", merchantKey)
      put("base64Request", base64Request)
    }

    // Writing the variables into the request body is handed to a separate marshaller, which
    // receives the outer query instance rather than this map.
    override fun marshaller(): InputFieldMarshaller =
        GetOTPReadConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetOTPReadConfigQuery)
  }

  /**
   * Returns the text produced once by QueryDocumentMinifier, not the indented source below.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload lands here, so response handling changes only need to happen in one
   * place.
   */
  @Throws(IOException::class) override fun parse(source: BufferedSource, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class) override fun parse(byteString: ByteString, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class) override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class) override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always send the full query document and never request an
   * automatically persisted query; only the three-argument overload lets the caller change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The returned mapper is what the response parser calls to turn a ResponseReader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetOTPReadConfigQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The wrapped data type is Data itself, so the value passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val otpReadConfig: OtpReadConfig
  ) : Operation.Data {
    /**
     * Data has one field, so it writes RESPONSE_FIELDS[0] and delegates the object's contents to
     * OtpReadConfig's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query: five entries are Variable references resolved by name
       * at request time, and version is the literal V2. The argument order differs from the
       * variable declarations, which is harmless because matching is by name. The false marks
       * otpReadConfig as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "otpReadConfig", "otpReadConfig",
          mapOf<String, Any>(
              "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
          "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
          "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
          "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
          "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
          "version" to "V2"), false,
              null)
    )

      /**
       * If otpReadConfig is missing or null, the !! throws NullPointerException, so such a
       * response fails to parse instead of yielding Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val otpReadConfig = reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0],
            GetOTPReadConfigQueryDataCompanionInvokeOtpReadConfigClosure1x1)!!
        return Data(
            otpReadConfig = otpReadConfig)
      }
    }
  }

  data class OtpReadConfig(
    val __typename: String,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val paymentPages: kotlin.collections.List<PaymentPage>?
  ) {
    /**
     * Fields are written in the same index order as RESPONSE_FIELDS. A null paymentPages is passed
     * to writeList as is, together with a per-item closure.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
      it.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
      it.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
      it.writeList(RESPONSE_FIELDS[4], paymentPages,
          GetOTPReadConfigQueryOtpReadConfigMarshallerClosure1x1)
    }

    companion object {
      /**
       * Only paymentPages, at index 4, is declared nullable (true). The other four are false,
       * which matches the !! assertions in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
              null),
        ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false,
              null),
        ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false,
              null),
        ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false,
              null),
        ResponseField.forList("paymentPages", "paymentPages", null, true,
              null)
    )

      /**
       * Scalars are asserted non-null with !!. A null or absent paymentPages list stays null, but
       * a null element inside a present list throws via map { it!! }. For example, [page, null]
       * fails, while a missing list gives paymentPages = null.
       */
      operator fun invoke(reader: ResponseReader): OtpReadConfig {
        return OtpReadConfig(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[1])!!,
            autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
            otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[3])!!,
            paymentPages = reader.readList<PaymentPage>(RESPONSE_FIELDS[4],
                GetOTPReadConfigQueryOtpReadConfigCompanionInvokePaymentPagesClosure1x1)?.map { it!! })
      }
    }
  }

  data class PaymentPage(
    val __typename: String,
    val issuer: String?,
    val urlRegex: String,
    val otpInput: String,
    val submitButton: String,
    val resendLink: String,
    val senderRegex: String,
    val messageBodyRegex: String,
    val otpRegex: String,
    val showResendButton: Boolean,
    val timer: Int,
    val disableURLScan: Boolean,
    val resendLimit: Int
  ) {
    /**
     * Thirteen writes use indices 0 to 12 in exactly the RESPONSE_FIELDS order. Inserting a field
     * anywhere but the end shifts every later index here and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], issuer)
      it.writeString(RESPONSE_FIELDS[2], urlRegex)
      it.writeString(RESPONSE_FIELDS[3], otpInput)
      it.writeString(RESPONSE_FIELDS[4], submitButton)
      it.writeString(RESPONSE_FIELDS[5], resendLink)
      it.writeString(RESPONSE_FIELDS[6], senderRegex)
      it.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      it.writeString(RESPONSE_FIELDS[8], otpRegex)
      it.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      it.writeInt(RESPONSE_FIELDS[10], timer)
      it.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      it.writeInt(RESPONSE_FIELDS[12], resendLimit)
    }

    companion object {
      /**
       * issuer, at index 1, is the only nullable entry. Every other field is declared false and
       * asserted with !! when read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
              null),
        ResponseField.forString("issuer", "issuer", null, true,
              null),
        ResponseField.forString("urlRegex", "urlRegex", null, false,
              null),
        ResponseField.forString("otpInput", "otpInput", null, false,
              null),
        ResponseField.forString("submitButton", "submitButton", null, false,
              null),
        ResponseField.forString("resendLink", "resendLink", null, false,
              null),
        ResponseField.forString("senderRegex", "senderRegex", null, false,
              null),
        ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false,
              null),
        ResponseField.forString("otpRegex", "otpRegex", null, false,
              null),
        ResponseField.forBoolean("showResendButton", "showResendButton", null, false,
              null),
        ResponseField.forInt("timer", "timer", null, false,
              null),
        ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false,
              null),
        ResponseField.forInt("resendLimit", "resendLimit", null, false,
              null)
    )

      /**
       * issuer is read without !!, so a null issuer is accepted. A null in any other field throws
       * NullPointerException and aborts the whole response parse, not just this page.
       */
      operator fun invoke(reader: ResponseReader): PaymentPage {
        return PaymentPage(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            issuer = reader.readString(RESPONSE_FIELDS[1]),
            urlRegex = reader.readString(RESPONSE_FIELDS[2])!!,
            otpInput = reader.readString(RESPONSE_FIELDS[3])!!,
            submitButton = reader.readString(RESPONSE_FIELDS[4])!!,
            resendLink = reader.readString(RESPONSE_FIELDS[5])!!,
            senderRegex = reader.readString(RESPONSE_FIELDS[6])!!,
            messageBodyRegex = reader.readString(RESPONSE_FIELDS[7])!!,
            otpRegex = reader.readString(RESPONSE_FIELDS[8])!!,
            showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
            timer = reader.readInt(RESPONSE_FIELDS[10])!!,
            disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
            resendLimit = reader.readInt(RESPONSE_FIELDS[12])!!)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is paired with this exact query text.
     */
    const val OPERATION_ID: String =
        "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    /**
     * Minification runs once, when the companion object initializes. trimMargin strips each line
     * up to and including the leading |, and ${'$'} produces a literal dollar sign so Kotlin does
     * not treat $customerId as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getOTPReadConfig(${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}base64Request: String!) {
        |  otpReadConfig(customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
        |    __typename
        |    autoReadOTP
        |    autoSubmitOTP
        |    otpSubmitTimeInSeconds
        |    paymentPages {
        |      __typename
        |      issuer
        |      urlRegex
        |      otpInput
        |      submitButton
        |      resendLink
        |      senderRegex
        |      messageBodyRegex
        |      otpRegex
        |      showResendButton
        |      timer
        |      disableURLScan
        |      resendLimit
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The returned name, getOTPReadConfig, matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }
}
