/*
 * Builds and parses the GraphQL query that asks the server for an upiPluginAction with the fixed
 * INITIATE_SDK action, using Apollo's runtime API. The query object holds four arguments, and its
 * variables object turns them into the value map and marshaller used when composeRequestBody
 * builds the request. A response goes through the parse overloads to SimpleOperationResponseParser
 * together with this operation. The nested companion invoke factories then read Data,
 * UpiPluginAction, Payload and its Fragments in that order. Each nested type also has a marshaller
 * that writes its fields back by index into its own RESPONSE_FIELDS array, so the two must stay in
 * step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.fragment.FragmentUpiPluginInitiatePayload
import com.alralin.graphql.type.Customer

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * udfParameters defaults to Input.absent(), so callers may leave it out, while customer,
 * accountKey and merchantKey are required. This matches the query text, where only udfParameters
 * lacks a non-null marker.
 */
data class GetUpiPluginInitiatePayloadQuery(
    val udfParameters: Input<Any> = Input.absent(),
    val customer: Customer,
    val accountKey: String,
    val merchantKey: String
) : Query<GetUpiPluginInitiatePayloadQuery.Data, GetUpiPluginInitiatePayloadQuery.Data, Operation.Variables>
{
    override fun operationId(): String
    {
        return OPERATION_ID
    }

    override fun queryDocument(): String
    {
        return QUERY_DOCUMENT
    }

    /**
     * Data is used for both the raw and the wrapped type parameter, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data?
    {
        return data
    }

    override fun variables(): Operation.Variables
    {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data>
    {
        // A new mapper is created on each call and returned to the response parser.
        return GetUpiPluginInitiatePayloadQueryResponseFieldMapperInlinedInvokeClosure()
    }

    override fun name(): OperationName
    {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
    {
        // All four parse overloads end here. The ByteString forms wrap their bytes in an okio
        // Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
    {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data>
    {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data>
    {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
    {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the body carries
        // the full query text rather than relying on a persisted id. The overload with no
        // arguments below does the same.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString
    {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString
    {
        // Lets callers pick persisted-query behaviour and whether the document text is included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The variable object which holds the arguments of the Query
     */
    @Transient
    private val variables = object : Operation.Variables()
    {
        // The keys must match the variable names in QUERY_DOCUMENT and the variableName entries in
        // Data.RESPONSE_FIELDS. With the default udfParameters, the map holds exactly three keys:
        // customer, accountKey and merchantKey.
        override fun valueMap(): Map<String, Any?>
        {
            val result = mutableMapOf<String, Any?>()
            // udfParameters is optional and only sent when it was set
            if(udfParameters.defined)
            {
                // An Input that is defined but holds null still adds this key, with a null value.
                result["udfParameters"] = udfParameters.value
            }
            result["customer"] = customer
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            return result
        }

        override fun marshaller(): InputFieldMarshaller
        {
            // Hands over the enclosing query, so the marshaller reads the same four constructor
            // values that valueMap exposes.
            return GetUpiPluginInitiatePayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiPluginInitiatePayloadQuery)
        }
    }

    data class Data(
        val upiPluginAction: UpiPluginAction
    ) : Operation.Data
    {
        override fun marshaller(): ResponseFieldMarshaller
        {
            return object : ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    // Index 0 is the only field, upiPluginAction, and its nested marshaller writes
                    // the object's contents.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        upiPluginAction.marshaller()
                    )
                }
            }
        }

        companion object
        {
            // The arguments map gives action as the literal INITIATE_SDK and marks the other four
            // arguments as variable references by name. The false flag marks the field as
            // non-optional.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "upiPluginAction",
                    "upiPluginAction",
                    mapOf(
                        "action" to "INITIATE_SDK",
                        "udfParameters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "udfParameters"
                        ),
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * Factory method to produce a GetUpiPluginInitiatePayloadQuery.Data instance.
             *
             * @param reader The response reader
             * @return GetUpiPluginInitiatePayloadQuery.Data
             */
            operator fun invoke(reader: ResponseReader): Data
            {
                // The !! throws a NullPointerException if the reader yields no upiPluginAction
                // object, rather than building a Data with a missing field.
                return Data(
                    upiPluginAction = reader.readObject<UpiPluginAction>(
                        RESPONSE_FIELDS[0],
                        GetUpiPluginInitiatePayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1
                    )!!
                )
            }
        }
    }

    data class UpiPluginAction(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload
    )
    {
        fun marshaller(): ResponseFieldMarshaller
        {
            return object : ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    // The writes follow RESPONSE_FIELDS order 0 to 3. Reordering either side would
                    // pair a value with the wrong field.
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        __typename
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        requestId
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[2],
                        service
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[3],
                        payload.marshaller()
                    )
                }
            }
        }

        companion object
        {
            // All four fields are declared non-optional, which matches the non-null properties and
            // the !! checks in invoke.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null)
            )

            /**
             * Factory method to produce a GetUpiPluginInitiatePayloadQuery.UpiPluginAction instance.
             *
             * @param reader The response reader
             * @return GetUpiPluginInitiatePayloadQuery.UpiPluginAction
             */
            operator fun invoke(reader: ResponseReader): UpiPluginAction {
                // Any of the three strings or the payload object being absent makes the matching
                // !! throw during parsing.
                return UpiPluginAction(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    requestId = reader.readString(RESPONSE_FIELDS[1])!!,
                    service = reader.readString(RESPONSE_FIELDS[2])!!,
                    payload = reader.readObject<Payload>(
                        RESPONSE_FIELDS[3],
                        GetUpiPluginInitiatePayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1
                    )!!
                )
            }
        }
    }

    data class Payload(
        val __typename: String,
        val fragments: Fragments
    )
    {
        fun marshaller(): ResponseFieldMarshaller
        {
            return object: ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment fields are written into the same writer as __typename, so they
                    // sit flat in the payload object rather than nested under another key.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object
        {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Factory method to produce a GetUpiPluginInitiatePayloadQuery.Payload instance.
             *
             * @param reader The response reader
             * @return GetUpiPluginInitiatePayloadQuery.Payload
             */
            operator fun invoke(reader: ResponseReader): Payload
            {
                // Fragments are read from the same reader as the payload's __typename, since the
                // fragment fields sit directly inside the payload object.
                return Payload(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val fragmentUpiPluginInitiatePayload: FragmentUpiPluginInitiatePayload?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object: ResponseFieldMarshaller
                {
                    override fun marshal(writer: ResponseWriter)
                    {
                        // The safe call passes null to writeFragment when no fragment was read.
                        writer.writeFragment(fragmentUpiPluginInitiatePayload?.marshaller())
                    }
                }
            }

            companion object
            {
                // The type condition ties the fragment to the UPIPluginInitiatePayload type named
                // in the fragment definition in QUERY_DOCUMENT.
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("UPIPluginInitiatePayload")))
                    )
                )

                /**
                 * Factory method to produce a GetUpiPluginInitiatePayloadQuery.Fragments instance.
                 *
                 * @param reader The response reader
                 * @return GetUpiPluginInitiatePayloadQuery.Fragments
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    // No !! is applied here, unlike the other factories, so a null fragment result
                    // is kept as null.
                    return Fragments(
                        fragmentUpiPluginInitiatePayload = reader.readFragment<FragmentUpiPluginInitiatePayload>(
                            RESPONSE_FIELDS[0],
                            GetUpiPluginInitiatePayloadQueryPayloadFragmentsCompanionInvokeFragmentUpiPluginInitiatePayloadClosure1x1
                        )
                    )
                }
            }
        }
    }

    companion object
    {
        /**
         * The GraphQL query, represented as a String literal
         */
        internal val QUERY_DOCUMENT: String = minify(
                "query GetUpiPluginInitiatePayload(\$udfParameters: JsonObject, \$customer: Customer!, \$accountKey: String!, \$merchantKey: String!) {\n" +
                "  upiPluginAction(action: INITIATE_SDK, udfParameters: \$udfParameters, customer: \$customer, accountKey: \$accountKey, merchantKey: \$merchantKey) {\n" +
                "    __typename\n" +
                "    requestId\n" +
                "    service\n" +
                "    payload {\n" +
                "      __typename\n" +
                "      ...FragmentUpiPluginInitiatePayload\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment FragmentUpiPluginInitiatePayload on UPIPluginInitiatePayload {\n" +
                "  __typename\n" +
                "  signaturePayload\n" +
                "  protected\n" +
                "  signature\n" +
                "  action\n" +
                "  clientId\n" +
                "  environment\n" +
                "  issuingPsp\n" +
                "  enableJwsAuth\n" +
                "  logLevel\n" +
                "}"
        )

        // Returned by operationId() and kept as a const, so it is fixed at compile time.
        const val OPERATION_ID: String = "c2f425b374ae67c97129656069ca50e969f6d55e6e62d3c2fada57e1d0497575"

        internal val OPERATION_NAME: OperationName = object : OperationName
        {
            override fun name(): String
            {
                // This must match the operation name declared at the start of QUERY_DOCUMENT.
                return "GetUpiPluginInitiatePayload"
            }
        }
    }
}
