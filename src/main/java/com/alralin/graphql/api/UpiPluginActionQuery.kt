/*
 * Builds a GraphQL query for the upiPluginAction field and turns the server's JSON reply into
 * typed Kotlin objects. A caller creates the query with a required action and optional
 * udfParameters. The client reads variables() and composeRequestBody() to send the minified
 * document along with those values, then calls one of the parse overloads, which all end in
 * SimpleOperationResponseParser. The parser starts at responseFieldMapper, so Data reads
 * UpiPluginAction, which reads its nested Payload, each through its own RESPONSE_FIELDS table; the
 * marshaller methods walk the same tables in the same order to write the objects back out.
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
import com.alralin.graphql.type.UPIPluginAction
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpiPluginActionQuery(
    val action: UPIPluginAction,
    val udfParameters: Input<Any> = Input.absent()
) : Query<UpiPluginActionQuery.Data, UpiPluginActionQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The keys must match the $action and $udfParameters names declared in QUERY_DOCUMENT
            // and the variableName entries in Data's field arguments, or the server receives
            // unbound variables.
            val result = mutableMapOf<String, Any?>()
            result["action"] = this@UpiPluginActionQuery.action
            // udfParameters is only sent when it was explicitly set
            if (this@UpiPluginActionQuery.udfParameters.defined) {
                // A defined Input whose value is null still adds the key, mapped to null, whereas
                // the default Input.absent() leaves the key out of the map entirely.
                result["udfParameters"] = this@UpiPluginActionQuery.udfParameters.value
            }
            return result
        }

        // The marshaller is given this query instance, so it sees the same action and
        // udfParameters that valueMap reads.
        override fun marshaller(): InputFieldMarshaller =
            UpiPluginActionQueryVariablesMarshallerInlinedInvokeClosure1x1(this@UpiPluginActionQuery)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object created at construction, not a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper with a reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All four parse overloads end here: ByteString input is first written into an okio
        // Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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

    /**
     * Both short forms fix autoPersistQueries to false and withQueryDocument to true; only the
     * three-argument overload passes caller-chosen flags through.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
     * Data is already the type callers receive, so it is returned as is, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The false argument in each of its four field entries marks the field as non-optional, which
     * invoke enforces with !!.
     */
    data class UpiPluginAction(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload
    ) {
        /**
         * Fields are written by index, so each index must stay aligned with the matching entry in
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], requestId)
            writer.writeString(RESPONSE_FIELDS[2], service)
            writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
        }

        companion object {
            /**
             * Both marshaller and invoke address this array by position; reordering it without
             * updating both would swap field values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null)
            )

            /**
             * Each !! throws NullPointerException if the server omits a field or sends it as null.
             */
            operator fun invoke(reader: ResponseReader): UpiPluginAction = UpiPluginAction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                requestId = reader.readString(RESPONSE_FIELDS[1])!!,
                service = reader.readString(RESPONSE_FIELDS[2])!!,
                payload = reader.readObject(RESPONSE_FIELDS[3]) { readerValue -> Payload(readerValue) }!!
            )
        }
    }

    /**
     * protected_ holds the wire field named protected; the trailing underscore exists only on the
     * Kotlin side, since RESPONSE_FIELDS[2] supplies the JSON name.
     */
    data class Payload(
        val __typename: String,
        val signaturePayload: String,
        val protected_: String,
        val signature: String,
        val action: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], signaturePayload)
            writer.writeString(RESPONSE_FIELDS[2], protected_)
            writer.writeString(RESPONSE_FIELDS[3], signature)
            writer.writeString(RESPONSE_FIELDS[4], action)
        }

        companion object {
            /**
             * Indices 0 to 4 are shared by marshaller and invoke in the same order as the payload
             * selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
                ResponseField.forString("protected", "protected", null, false, null),
                ResponseField.forString("signature", "signature", null, false, null),
                ResponseField.forString("action", "action", null, false, null)
            )

            /**
             * Any of the five fields that is missing or null ends in NullPointerException, as in
             * UpiPluginAction.
             */
            operator fun invoke(reader: ResponseReader): Payload = Payload(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                signaturePayload = reader.readString(RESPONSE_FIELDS[1])!!,
                protected_ = reader.readString(RESPONSE_FIELDS[2])!!,
                signature = reader.readString(RESPONSE_FIELDS[3])!!,
                action = reader.readString(RESPONSE_FIELDS[4])!!
            )
        }
    }

    /**
     * Root of the response, holding the single top-level field that the query selects.
     */
    data class Data(val upiPluginAction: UpiPluginAction) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
        }

        companion object {
            /**
             * The arguments map records that both field arguments come from the variables action
             * and udfParameters, the same names valueMap produces.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "upiPluginAction",
                    "upiPluginAction",
                    mapOf(
                        "action" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "action"
                        ),
                        "udfParameters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "udfParameters"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * A null upiPluginAction in the reply makes the !! throw instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                upiPluginAction = reader.readObject(RESPONSE_FIELDS[0]) { readerValue ->
                    UpiPluginAction(readerValue)
                }!!
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(); a fixed string that is not computed from QUERY_DOCUMENT at
         * runtime.
         */
        const val OPERATION_ID = "159159c9af2e80558dd8ac88dc9a2042e6d89192fce0d93a53fe469b6025def8"

        /**
         * The ${'$'} form puts a literal dollar sign into the raw string so $action is not read as
         * a Kotlin template; action is declared required with !, while udfParameters is a nullable
         * JsonObject, matching the optional Input property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query UpiPluginAction(${'$'}action: UPIPluginAction!, ${'$'}udfParameters: JsonObject) {
              upiPluginAction(action: ${'$'}action, udfParameters: ${'$'}udfParameters) {
                __typename
                requestId
                service
                payload {
                  __typename
                  signaturePayload
                  protected
                  signature
                  action
                }
              }
            }
        """.trimIndent())

        val OPERATION_NAME: OperationName = object : OperationName {
            // The returned name matches the operation name written after query in QUERY_DOCUMENT.
            override fun name(): String = "UpiPluginAction"
        }
    }
}
