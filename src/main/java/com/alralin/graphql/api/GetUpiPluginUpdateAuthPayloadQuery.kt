/*
 * Defines an Apollo GraphQL query that calls the server's upiPluginAction field with the fixed
 * action UPDATE_SESSION_TOKEN, and turns the reply into typed Kotlin objects. The caller builds
 * the query with a customer, an account key and a merchant key, plus optional inputs. The
 * Variables object turns these into the map and marshaller sent with the request, while
 * composeRequestBody and the parse overloads pass their work to Apollo helpers. A response is read
 * down the chain Data, UpiPluginAction, Payload and Fragments, each companion invoke reading
 * fields by index from its own RESPONSE_FIELDS array, and each marshaller writes those fields back
 * in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.fragment.FragmentUpiPluginUpdateAuthPayload
import com.alralin.graphql.type.Customer

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The optional inputs default to Input.absent(), which leaves them out of the variable map
 * entirely; customer, accountKey and merchantKey are put into the map on every call.
 */
data class GetUpiPluginUpdateAuthPayloadQuery(
  val `udfParameters`: Input<Any> = Input.absent(),
  val `customer`: Customer,
  val `accountKey`: String,
  val `merchantKey`: String,
  val `checksum`: Input<String> = Input.absent(),
  val `base64Request`: Input<String> = Input.absent()) : Query<GetUpiPluginUpdateAuthPayloadQuery.Data, GetUpiPluginUpdateAuthPayloadQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // defined is true for a value that was supplied, even a supplied null, so a defined null
      // still adds a null entry, while Input.absent() leaves the key out.
      if (udfParameters.defined) {
        result["udfParameters"] = udfParameters.value
      }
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

    // Writing the variables is handed to the closure class, which is given the enclosing query so
    // it sees the same constructor values as valueMap.
    override fun marshaller(): InputFieldMarshaller =
        GetUpiPluginUpdateAuthPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiPluginUpdateAuthPayloadQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * OPERATION_ID is a fixed string that identifies this operation; it is returned unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUpiPluginUpdateAuthPayloadQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Data is both the raw and the wrapped type parameter of Query, so the parsed data is returned
   * as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here: the ByteString forms first copy the bytes into a Buffer,
   * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two overloads without flags both pass the fixed pair false, true; only the three-argument
   * overload lets the caller choose the flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery,
      scalarTypeAdapters)

  /**
   * The root of a response, holding the single non-null upiPluginAction object.
   */
  class Data(
    val `upiPluginAction`: UpiPluginAction
  ) : Operation.Data {
    // Writes under RESPONSE_FIELDS[0], the same field that invoke reads, so data that is written
    // and read back keeps its shape.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (upiPluginAction != other.upiPluginAction) return false
      return true
    }

    override fun hashCode(): Int = upiPluginAction.hashCode()

    override fun toString(): String = "Data(upiPluginAction=$upiPluginAction)"

    companion object {
      /**
       * In the argument map, action is the fixed literal UPDATE_SESSION_TOKEN and every other
       * argument is a Variable reference named after a key of valueMap; the false marks the field
       * as not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any>(
            "action" to "UPDATE_SESSION_TOKEN", "udfParameters" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "udfParameters"), "customer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customer"), "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"), "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"), "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request")), false, null)
      )

      /**
       * The !! makes a null or missing upiPluginAction throw a NullPointerException instead of
       * building Data with no action.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val upiPluginAction = readObject<UpiPluginAction>(RESPONSE_FIELDS[0],
            GetUpiPluginUpdateAuthPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1)!!
        Data(
          upiPluginAction = upiPluginAction
        )
      }
    }
  }

  /**
   * The action result; all four fields are required, and __typename holds the GraphQL type name
   * the server reports.
   */
  class UpiPluginAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order, matching the order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiPluginAction) return false
      if (__typename != other.__typename) return false
      if (requestId != other.requestId) return false
      if (service != other.service) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * Standard 31-multiplier hash over the same four fields that equals compares, giving
     * ((typename·31 + requestId)·31 + service)·31 + payload, so equal objects hash the same.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + requestId.hashCode()
      result = 31 * result + service.hashCode()
      result = 31 * result + payload.hashCode()
      return result
    }

    override fun toString(): String =
        "UpiPluginAction(__typename=$__typename, requestId=$requestId, service=$service, payload=$payload)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("requestId", "requestId", null, false, null),
        ResponseField.forString("service", "service", null, false, null),
        ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * Reads the fields by index in array order; if any required string or the payload is null,
       * the matching !! throws.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val requestId = readString(RESPONSE_FIELDS[1])!!
        val service = readString(RESPONSE_FIELDS[2])!!
        val payload = readObject<Payload>(RESPONSE_FIELDS[3],
            GetUpiPluginUpdateAuthPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1)!!
        UpiPluginAction(
          __typename = __typename,
          requestId = requestId,
          service = service,
          payload = payload
        )
      }
    }
  }

  /**
   * Holds the payload's __typename and a Fragments wrapper; the fragment fields sit at the same
   * level as __typename rather than in a nested object.
   */
  class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragments marshaller writes into the same writer, so the fragment's fields come out next
     * to __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payload) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Payload(__typename=$__typename, fragments=$fragments)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Payload = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments.invoke reads from this same reader rather than through readObject, because the
        // fragment fields belong to this payload object.
        val fragments = Fragments.invoke(reader)
        Payload(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * The fragment is nullable because it is only filled when the payload's type matches the
     * fragment's type condition.
     */
    class Fragments(
      val fragmentUpiPluginUpdateAuthPayload: FragmentUpiPluginUpdateAuthPayload?
    ) {
      /**
       * Passes null to writeFragment when no fragment was read.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragmentUpiPluginUpdateAuthPayload?.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (fragmentUpiPluginUpdateAuthPayload != other.fragmentUpiPluginUpdateAuthPayload) return false
        return true
      }

      /**
       * A null fragment hashes to 0, in line with equals treating two null fragments as equal.
       */
      override fun hashCode(): Int = fragmentUpiPluginUpdateAuthPayload?.hashCode() ?: 0

      override fun toString(): String =
          "Fragments(fragmentUpiPluginUpdateAuthPayload=$fragmentUpiPluginUpdateAuthPayload)"

      companion object {
        /**
         * The typeCondition limits reading to payloads whose __typename is
         * UPIPluginUpdateAuthPayload; for any other type, readFragment returns null.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UPIPluginUpdateAuthPayload"))
          ))
        )

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          // No !! here, so a payload of a different type still parses, just with a null fragment.
          val fragmentUpiPluginUpdateAuthPayload = readFragment<FragmentUpiPluginUpdateAuthPayload>(RESPONSE_FIELDS[0],
              GetUpiPluginUpdateAuthPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginUpdateAuthPayloadClosure1x1)
          Fragments(
            fragmentUpiPluginUpdateAuthPayload = fragmentUpiPluginUpdateAuthPayload
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "03f7c8caab6d10e9a7b8bd07c9e1158817c4a868a4703130e6d47bdfabcf4faf"

    /**
     * trimMargin removes the leading '|' margins, ${'$'} produces the literal $ that GraphQL
     * variables need, and minify then shrinks whitespace; the fragment definition goes in the same
     * document so the spread in payload can resolve.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |query GetUpiPluginUpdateAuthPayload(${'$'}udfParameters: JsonObject, ${'$'}customer: Customer!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}checksum: String, ${'$'}base64Request: String) {
    |  upiPluginAction(action: UPDATE_SESSION_TOKEN, udfParameters: ${'$'}udfParameters, customer: ${'$'}customer, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
    |    __typename
    |    requestId
    |    service
    |    payload {
    |      __typename
    |      ...FragmentUpiPluginUpdateAuthPayload
    |    }
    |  }
    |}
    |fragment FragmentUpiPluginUpdateAuthPayload on UPIPluginUpdateAuthPayload {
    |  __typename
    |  signaturePayload
    |  protected
    |  signature
    |  action
    |}
    """.trimMargin()
    )

    /**
     * Returns the operation's name as written in the query document, so the two stay in step.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiPluginUpdateAuthPayload"
    }
  }
}
