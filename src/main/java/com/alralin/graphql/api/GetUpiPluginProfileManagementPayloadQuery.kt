/*
 * Defines a GraphQL query that asks the server's upiPluginAction field, with action fixed to
 * UPI_PROFILE_MANAGEMENT, for a request id, a service, an exit flag and a payload read through the
 * FragmentUpiPluginProfileManagementPayload fragment. The constructor arguments become request
 * variables through valueMap. The composeRequestBody overloads pass the query to Apollo's
 * OperationRequestBodyComposer to build the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the JSON with the mapper from responseFieldMapper
 * into Data, then UpiPluginAction, then Payload and its Fragments. Each nested class also has a
 * marshaller that writes its fields in the same order its invoke reads them.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.fragment.FragmentUpiPluginProfileManagementPayload
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The three Input parameters default to Input.absent(), so callers need to supply only customer,
 * accountKey and merchantKey, which the query document marks as non-null.
 */
data class GetUpiPluginProfileManagementPayloadQuery(
  val udfParameters: Input<Any?> = Input.absent(),
  val customer: Customer,
  val accountKey: String,
  val merchantKey: String,
  val checksum: Input<String> = Input.absent(),
  val base64Request: Input<String> = Input.absent()
) : Query<GetUpiPluginProfileManagementPayloadQuery.Data, GetUpiPluginProfileManagementPayloadQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single instance built at construction, so every call sees the same variable set.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is made on each call and yields the Data type that wrapData then passes through
   * unchanged.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetUpiPluginProfileManagementPayloadQueryResponseFieldMapperInlinedInvokeClosure()

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString path reuses the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so custom scalars such as
   * JsonObject get no special handling here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full QUERY_DOCUMENT is sent
   * rather than relying on OPERATION_ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode, in which OPERATION_ID identifies the document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call from the current constructor values.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Absent inputs are left out of the map, not sent as null. Built with only the three
      // required arguments, the map holds exactly customer, accountKey and merchantKey.
      if (udfParameters.defined) {
        result["udfParameters"] = udfParameters.value
      }
      // The required values are always added because they cannot be absent.
      result["customer"] = customer
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      if (checksum.defined) {
        result["checksum"] = checksum.value
      }
      if (base64Request.defined) {
        result["base64Request"] = base64Request.value
      }
      return result
    }

    // Hands the enclosing query to the marshaller so it can read the same constructor values.
    override fun marshaller(): InputFieldMarshaller = GetUpiPluginProfileManagementPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiPluginProfileManagementPayloadQuery)
  }

  data class Data(
    val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to a variable name that is resolved from
       * valueMap, while action is a fixed enum literal. The false flag marks the field as
       * non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any>(
            "action" to "UPI_PROFILE_MANAGEMENT", 
            "udfParameters" to mapOf("kind" to "Variable", "variableName" to "udfParameters"), 
            "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), 
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), 
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), 
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), 
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")
        ), false, null)
      )

      /**
       * The !! throws if the server returns null for upiPluginAction, which matches the non-null
       * flag on the field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val upiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0],
            GetUpiPluginProfileManagementPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1)!!
        return Data(
          upiPluginAction = upiPluginAction
        )
      }
    }
  }

  /**
   * Holds the fields selected under upiPluginAction. Only shouldExitOnDeregister may be null.
   */
  data class UpiPluginAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload,
    val shouldExitOnDeregister: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
      // A null value is written as-is, so a missing flag round-trips as null.
      writer.writeBoolean(RESPONSE_FIELDS[4], shouldExitOnDeregister)
    }

    companion object {
      /**
       * Entry order must match the indexes used by both marshaller and invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("requestId", "requestId", null, false, null), 
        ResponseField.forString("service", "service", null, false, null), 
        ResponseField.forObject("payload", "payload", null, false, null), 
        ResponseField.forBoolean("shouldExitOnDeregister", "shouldExitOnDeregister", null, true, null)
      )

      /**
       * Reads the fields in declaration order. Each !! fails fast on a missing non-null field.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val requestId = reader.readString(RESPONSE_FIELDS[1])!!
        val service = reader.readString(RESPONSE_FIELDS[2])!!
        val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3],
            GetUpiPluginProfileManagementPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1)!!
        // Not forced with !!, because the field is declared optional (true) and the document
        // allows null.
        val shouldExitOnDeregister = reader.readBoolean(RESPONSE_FIELDS[4])
        return UpiPluginAction(
          __typename = __typename,
          requestId = requestId,
          service = service,
          payload = payload,
          shouldExitOnDeregister = shouldExitOnDeregister
        )
      }
    }
  }

  /**
   * Splits the payload into its own __typename and the fragment fields, which are read from the
   * same JSON object.
   */
  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment fields into the same writer, so they land beside __typename and not in
      // a nested object.
      fragments.marshaller().marshal(writer)
    }

    /**
     * The fragment is nullable because it is only read when the payload's type matches the
     * fragment's type condition.
     */
    data class Fragments(
      /**
       * This group contains FragmentUpiPluginProfileManagementPayload along with all nested objects.
       */
      val fragmentUpiPluginProfileManagementPayload: FragmentUpiPluginProfileManagementPayload?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fragmentUpiPluginProfileManagementPayload?.marshaller())
      }

      companion object {
        /**
         * The type condition limits the fragment to objects whose __typename is
         * UPIPluginProfileManagementPayload.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UPIPluginProfileManagementPayload"))
          ))
        )

        /**
         * The result is not forced with !!, so a non-matching type yields Fragments holding null
         * instead of an exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fragmentUpiPluginProfileManagementPayload = reader.readFragment<FragmentUpiPluginProfileManagementPayload>(RESPONSE_FIELDS[0],
              GetUpiPluginProfileManagementPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginProfileManagementPayloadClosure1x1)

          return Fragments(
            fragmentUpiPluginProfileManagementPayload = fragmentUpiPluginProfileManagementPayload
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename must be read before the fragment, because the fragment's type condition is
       * checked against it.
       */
      operator fun invoke(reader: ResponseReader): Payload {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader on, since the fragment fields sit at the payload's own level.
        val fragments = Fragments.invoke(reader)
        return Payload(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Identifies this document when queries are sent in persisted mode.
     */
    const val OPERATION_ID: String = "8f0d45143bfb0e5ee841d670338e17bd4cfe0de99b75cf2fb0654799545d5110"

    /**
     * The ${'$'} form puts a literal dollar sign into the raw string, where a bare $ would begin a
     * template. trimMargin strips the leading pipes, and minify compacts the whitespace before the
     * document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query GetUpiPluginProfileManagementPayload(${'$'}udfParameters: JsonObject, ${'$'}customer: Customer!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}checksum: String, ${'$'}base64Request: String) {
    |  upiPluginAction(action: UPI_PROFILE_MANAGEMENT, udfParameters: ${'$'}udfParameters, customer: ${'$'}customer, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
    |    __typename
    |    requestId
    |    service
    |    payload {
    |      __typename
    |      ...FragmentUpiPluginProfileManagementPayload
    |    }
    |    shouldExitOnDeregister
    |  }
    |}
    |fragment FragmentUpiPluginProfileManagementPayload on UPIPluginProfileManagementPayload {
    |  __typename
    |  signaturePayload
    |  protected
    |  signature
    |  action
    |}
    """.trimMargin())

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiPluginProfileManagementPayload"
    }
  }
}
