/*
 * Defines one GraphQL query operation for the Apollo client: its constructor arguments become
 * request variables, and its response is read into a tree of Data, UpiPluginAction, Payload and
 * Fragments. composeRequestBody sends the minified query document together with the map built by
 * valueMap. The parse overloads read the returned bytes through responseFieldMapper into that
 * tree. Each nested class reads its fields in the order of its own RESPONSE_FIELDS array and
 * writes them back in the same order in its marshaller, so the reader and the writer of each level
 * must agree on those indices.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import com.alralin.graphql.fragment.FragmentUpiPluginOnboardingPayload
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three plain arguments are always sent, while the three Input arguments default to absent and
 * are only sent when set. Being a data class, equality and hashing cover all six constructor
 * arguments.
 */
data class GetUpiPluginOnboardingPayloadQuery(
    val udfParameters: Input<Any?> = Input.absent(),
    val customer: Customer,
    val accountKey: String,
    val merchantKey: String,
    val checksum: Input<String?> = Input.absent(),
    val base64Request: Input<String?> = Input.absent()
) : Query<GetUpiPluginOnboardingPayloadQuery.Data, GetUpiPluginOnboardingPayloadQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this object; data class equality
   * already ignores it because it is not a constructor property.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call from the current property values. An Input that is defined
    // but holds null is still put, so the request carries an explicit null, whereas an absent
    // Input leaves its key out entirely.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (udfParameters.defined) {
              put("udfParameters", udfParameters.value)
            }
            put("customer", customer)
            put("accountKey", accountKey)
            put("merchantKey", merchantKey)
            if (checksum.defined) {
              put("checksum", checksum.value)
            }
            if (base64Request.defined) {
              put("base64Request", base64Request.value)
            }
          }

    // Receives the outer query rather than this Variables object, so it works from the query's
    // properties directly.
    public override fun marshaller(): InputFieldMarshaller =
        GetUpiPluginOnboardingPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiPluginOnboardingPayloadQuery)
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUpiPluginOnboardingPayloadQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Returns its argument unchanged because the query uses Data for both its data and wrapped
   * types.
   */
  public override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer and reuses the BufferedSource path. The overloads without
   * adapters pass ScalarTypeAdapters.DEFAULT, so they apply no custom scalar adapters.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to no automatic persisted queries and includes the full minified document; the
   * three-argument overload lets the caller choose both flags.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  class UpiPluginAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload
  ) {
    // Writes fields at the same indices invoke reads from, with payload nested as an object
    // through its own marshaller.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UpiPluginAction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@UpiPluginAction.requestId)
      writer.writeString(RESPONSE_FIELDS[2], this@UpiPluginAction.service)
      writer.writeObject(RESPONSE_FIELDS[3], this@UpiPluginAction.payload.marshaller())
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

    // Combines the same four fields as equals, in the same order, so equal instances always hash
    // equally.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + requestId.hashCode()
      result = 31 * result + service.hashCode()
      result = 31 * result + payload.hashCode()
      return result
    }

    override fun toString(): String {
      return "UpiPluginAction(__typename=${__typename}, requestId=${requestId}, service=${service}, payload=${payload})"
    }

    companion object {
      /**
       * All four fields are declared non-optional; reordering this array changes what invoke and
       * the marshaller read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("requestId", "requestId", null, false, null),
        ResponseField.forString("service", "service", null, false, null),
        ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * Reads the fields in order. Each !! throws NullPointerException if the response holds null
       * for that field, instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val requestId = reader.readString(RESPONSE_FIELDS[1])!!
        val service = reader.readString(RESPONSE_FIELDS[2])!!
        val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3],
            GetUpiPluginOnboardingPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1)!!
        return UpiPluginAction(
          __typename = __typename,
          requestId = requestId,
          service = service,
          payload = payload
        )
      }
    }
  }

  class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer, so its fields sit beside __typename at this level
     * rather than under a nested key.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Payload.__typename)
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

    override fun toString(): String {
      return "Payload(__typename=${__typename}, fragments=${fragments})"
    }

    /**
     * The fragment is nullable: it stays null when the payload's type does not satisfy the type
     * condition in RESPONSE_FIELDS.
     */
    class Fragments(
      val fragmentUpiPluginOnboardingPayload: FragmentUpiPluginOnboardingPayload?
    ) {
      /**
       * Passes a null marshaller when the fragment is missing, so nothing beyond __typename is
       * written for this payload.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragmentUpiPluginOnboardingPayload?.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (fragmentUpiPluginOnboardingPayload != other.fragmentUpiPluginOnboardingPayload) return false

        return true
      }

      override fun hashCode(): Int {
        // A missing fragment hashes to 0, matching equals, which treats two missing fragments as
        // equal.
        var result = fragmentUpiPluginOnboardingPayload?.hashCode() ?: 0
        return result
      }

      override fun toString(): String {
        return "Fragments(fragmentUpiPluginOnboardingPayload=${fragmentUpiPluginOnboardingPayload})"
      }

      companion object {
        /**
         * The type condition limits the fragment to payloads whose __typename is
         * UPIPluginOnboardingPayload, matching the "on UPIPluginOnboardingPayload" clause in the
         * query document.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("UPIPluginOnboardingPayload"))
              ))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fragmentUpiPluginOnboardingPayload = reader.readFragment<FragmentUpiPluginOnboardingPayload>(RESPONSE_FIELDS[0],
              GetUpiPluginOnboardingPayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginOnboardingPayloadClosure1x1)
          return Fragments(
            fragmentUpiPluginOnboardingPayload = fragmentUpiPluginOnboardingPayload
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is read from this same reader, not from a nested object, because the fragment's
       * fields sit at the payload level in the response.
       */
      operator fun invoke(reader: ResponseReader): Payload {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Payload(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  public class Data(
    val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
          }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (upiPluginAction != other.upiPluginAction) return false

      return true
    }

    override fun hashCode(): Int {
      var result = upiPluginAction.hashCode()
      return result
    }

    public override fun toString(): String = "Data(upiPluginAction=$upiPluginAction)"

    public companion object {
      /**
       * The argument map mirrors the query document: action is the literal ONBOARDING, and every
       * other argument refers to a variable by name. Those names must match the keys that valueMap
       * puts.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any>("action" to "ONBOARDING",
                "udfParameters" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "udfParameters"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "customer"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "merchantKey"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "base64Request")), false, null)
      )

      /**
       * Entry point for parsing: the root field is required, so !! throws if upiPluginAction comes
       * back null.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val upiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0],
            GetUpiPluginOnboardingPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1)!!
        return Data(
          upiPluginAction = upiPluginAction
        )
      }
    }
  }

  public companion object {
    /**
     * Public and constant, so it can be read without a query instance; operationId returns it as
     * is.
     */
    public const val OPERATION_ID: String = "b2c13addacb931885ee73adc8537c161d075b62f562347dedd9097d2bdd34271"

    /**
     * Minified once when the companion object is initialised. The non-null marks on $customer,
     * $accountKey and $merchantKey match the non-null constructor arguments, and the fragment
     * definition follows the query in the same document. The backslash-dollar sequences stop
     * Kotlin string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetUpiPluginOnboardingPayload(\$udfParameters: JsonObject, \$customer: Customer!, \$accountKey: String!, \$merchantKey: String!, \$checksum: String, \$base64Request: String) {\n  upiPluginAction(action: ONBOARDING, udfParameters: \$udfParameters, customer: \$customer, accountKey: \$accountKey, merchantKey: \$merchantKey, checksum: \$checksum, base64Request: \$base64Request) {\n    __typename\n    requestId\n    service\n    payload {\n      __typename\n      ...FragmentUpiPluginOnboardingPayload\n    }\n  }\n}\nfragment FragmentUpiPluginOnboardingPayload on UPIPluginOnboardingPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n  showStatusScreen\n  udfParameters\n}"
    )

    /**
     * A single shared instance that name() returns for every query object.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiPluginOnboardingPayload"
    }
  }
}
