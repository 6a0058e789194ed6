/*
 * Defines a GraphQL query that asks the server's upiPluginAction field for a GET_SESSION_TOKEN
 * action, and maps the JSON reply into nested Kotlin data classes. The constructor arguments
 * become the operation's variables, and the minified QUERY_DOCUMENT is sent alongside them by
 * composeRequestBody. A reply is read top-down: parse hands the source to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then builds
 * UpiPluginAction, which builds Payload, whose Fragments reads the
 * FragmentUpiPluginGetSessionToken fields. Each level keeps a RESPONSE_FIELDS array, and both its
 * marshaller and its invoke reader address fields by position in that array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.alralin.graphql.fragment.FragmentUpiPluginGetSessionToken
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import java.io.IOException

/**
 * The three required values, customer, accountKey and merchantKey, match the non-null variables
 * declared in QUERY_DOCUMENT. The optional inputs default to Input.absent().
 */
data class GetUpiPluginGetSessionTokenPayloadQuery(
  val udfParameters: Input<Any> = Input.absent(),
  val customer: Customer,
  val accountKey: String,
  val merchantKey: String,
  val checksum: Input<String> = Input.absent(),
  val base64Request: Input<String> = Input.absent()
) : Query<GetUpiPluginGetSessionTokenPayloadQuery.Data, GetUpiPluginGetSessionTokenPayloadQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // optional inputs are only sent when they were set
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (this@GetUpiPluginGetSessionTokenPayloadQuery.udfParameters.defined) {
        this["udfParameters"] = this@GetUpiPluginGetSessionTokenPayloadQuery.udfParameters.value
      }
      this["customer"] = this@GetUpiPluginGetSessionTokenPayloadQuery.customer
      this["accountKey"] = this@GetUpiPluginGetSessionTokenPayloadQuery.accountKey
      this["merchantKey"] = this@GetUpiPluginGetSessionTokenPayloadQuery.merchantKey
      if (this@GetUpiPluginGetSessionTokenPayloadQuery.checksum.defined) {
        this["checksum"] = this@GetUpiPluginGetSessionTokenPayloadQuery.checksum.value
      }
      if (this@GetUpiPluginGetSessionTokenPayloadQuery.base64Request.defined) {
        this["base64Request"] = this@GetUpiPluginGetSessionTokenPayloadQuery.base64Request.value
      }
    }

    // Variable writing goes through a separate marshaller class that receives this query instance.
    // It does not go through valueMap.
    override fun marshaller(): InputFieldMarshaller =
        GetUpiPluginGetSessionTokenPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(
            this@GetUpiPluginGetSessionTokenPayloadQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUpiPluginGetSessionTokenPayloadQueryResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so custom
   * scalars need the two-argument forms.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off. Use the three-argument
   * overload to send only the operation id instead.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
     operation = this,
     autoPersistQueries = false,
     withQueryDocument = true,
     scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
     operation = this,
     autoPersistQueries = autoPersistQueries,
     withQueryDocument = withQueryDocument,
     scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its argument as is, because this query uses Data both as its raw data type and as its
   * wrapped data type.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
    /**
     * Writes upiPluginAction back out using the same descriptor that invoke reads, so the two stay
     * in step through index 0.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the arguments in QUERY_DOCUMENT. Each argument is either the
       * literal enum GET_SESSION_TOKEN or a Variable reference resolved by name against valueMap.
       * Keep this map in step with the query text when adding an argument.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any>(
                "action" to "GET_SESSION_TOKEN", "udfParameters" to mapOf<String, Any>(
                "kind" to "Variable", "variableName" to "udfParameters"), "customer" to mapOf<String,
                Any>("kind" to "Variable", "variableName" to "customer"), "accountKey" to mapOf<String,
                Any>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String,
                Any>("kind" to "Variable", "variableName" to "merchantKey"), "checksum" to mapOf<String,
                Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String,
                Any>("kind" to "Variable", "variableName" to "base64Request")), false, null)
      )

      /**
       * The !! turns a missing or null upiPluginAction into a NullPointerException, matching the
       * non-null false flag on its field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          upiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0],
              GetUpiPluginGetSessionTokenPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1)!!
        )
      }
    }
  }

  data class UpiPluginAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload
  ) {
    /**
     * Write order follows the RESPONSE_FIELDS indexes 0 to 3. A new field needs the same index in
     * this marshaller, in RESPONSE_FIELDS and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("requestId", "requestId", null, false, null),
          ResponseField.forString("service", "service", null, false, null),
          ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * All four fields are declared non-null, so a null string or payload in the reply throws
       * instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction {
        return UpiPluginAction(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          requestId = reader.readString(RESPONSE_FIELDS[1])!!,
          service = reader.readString(RESPONSE_FIELDS[2])!!,
          payload = reader.readObject<Payload>(RESPONSE_FIELDS[3],
              GetUpiPluginGetSessionTokenPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1)!!
        )
      }
    }
  }

  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written at the Payload level through the Fragments marshaller, not as a
     * nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader, so fragment fields come from this payload object
       * rather than from a child object.
       */
      operator fun invoke(reader: ResponseReader): Payload {
        return Payload(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val fragmentUpiPluginGetSessionToken: FragmentUpiPluginGetSessionToken?
    ) {
      /**
       * When the fragment is null, null is handed to writeFragment, so no fragment fields are
       * written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fragmentUpiPluginGetSessionToken?.marshaller())
      }

      companion object {
        /**
         * The type condition limits the fragment to payloads whose __typename is
         * UPIPluginGetSessionTokenPayload.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("UPIPluginGetSessionTokenPayload"))))
        )

        /**
         * readFragment yields null when the payload's __typename does not meet the type condition.
         * Callers must therefore handle a null fragmentUpiPluginGetSessionToken.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fragmentUpiPluginGetSessionToken =
              reader.readFragment<FragmentUpiPluginGetSessionToken>(RESPONSE_FIELDS[0],
                  GetUpiPluginGetSessionTokenPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginGetSessionTokenClosure1x1)
          return Fragments(fragmentUpiPluginGetSessionToken)
        }
      }
    }
  }

  companion object {
    /**
     * Identifies the operation when the request body is composed with autoPersistQueries true.
     */
    const val OPERATION_ID: String =
        "4480879f05bc70472887ef229191b8cede7ad7691283b9f21ff6712804f4773f"

    /**
     * trimMargin strips everything up to each leading bar, and minify then compacts the text. The
     * fragment definition must stay in this string because the payload selection spreads it.
     */
    val QUERY_DOCUMENT: String = minify(
        """query GetUpiPluginGetSessionTokenPayload(${'$'}udfParameters: JsonObject, ${'$'}customer: Customer!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}checksum: String, ${'$'}base64Request: String) {
  |  upiPluginAction(action: GET_SESSION_TOKEN, udfParameters: ${'$'}udfParameters, customer: ${'$'}customer, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
  |    __typename
  |    requestId
  |    service
  |    payload {
  |      __typename
  |      ...FragmentUpiPluginGetSessionToken
  |    }
  |  }
  |}
  |fragment FragmentUpiPluginGetSessionToken on UPIPluginGetSessionTokenPayload {
  |  __typename
  |  signaturePayload
  |  protected
  |  signature
  |  action
  |}""".trimMargin()
    )

    /**
     * This name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiPluginGetSessionTokenPayload"
    }
  }
}
