/*
 * Defines an Apollo GraphQL query that fetches install attribution fields (campaign, content,
 * medium, source) for a device event, keyed by id, event type and device. The query object holds
 * its three arguments as variables and exposes the minified document and operation id. It builds
 * request bodies through OperationRequestBodyComposer and parses responses with
 * SimpleOperationResponseParser. Data, Appflyer and Install are read by their companion invoke
 * functions, which look up fields by index in each type's RESPONSE_FIELDS. Each type's marshaller
 * writes the fields back at those same indices.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchAppsFlyerDataQuery(
    val id: String,
    val eventType: String,
    val device: String
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Sent along with the request; the no-argument composeRequestBody also includes the full
         * document, so the server does not need to recognise this id alone.
         */
        const val OPERATION_ID = "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"
        /**
         * Built once per class load: trimMargin strips the leading bars, then minify compacts the
         * text, and each ${'$'} yields a literal dollar sign for a GraphQL variable name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query FetchAppsFlyerData(${'$'}id: String!, ${'$'}eventType: String!, ${'$'}device:String!) {
        |  appflyer(device : ${'$'}device, eventType : ${'$'}eventType, id: ${'$'}id) {
        |    __typename
        |    install {
        |      __typename
        |      campaign
        |      content
        |      medium
        |      source
        |    }
        |  }
        |}
        """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchAppsFlyerData"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The argument maps in Data.RESPONSE_FIELDS refer to variables by these key names, so a
        // renamed key must be renamed there too.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("id", id)
            put("eventType", eventType)
            put("device", device)
        }

        override fun marshaller(): InputFieldMarshaller =
            FetchAppsFlyerDataQueryVariablesMarshallerInlinedInvokeClosure1x1(this@FetchAppsFlyerDataQuery)
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = FetchAppsFlyerDataQueryResponseFieldMapperInlinedInvokeClosure()

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the ByteString overloads reuse the BufferedSource
     * parse path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT; the query declares only
     * String scalars.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Default request body: includes the full query document and does not ask for automatic
     * persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Root result. appflyer is nullable because its field is declared nullable in RESPONSE_FIELDS,
     * and the marshaller then writes a null object.
     */
    data class Data(val appflyer: Appflyer?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], appflyer?.marshaller())
        }

        companion object {
            /**
             * The appflyer field takes three arguments, each bound by name to a query variable
             * rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "appflyer", "appflyer",
                    mapOf(
                        "device" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "device"
                        ),
                        "eventType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "eventType"
                        ),
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true, null
                )
            )

            /**
             * Reads only index 0, the appflyer object; the nested reading is delegated to the
             * closure passed to readObject.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                appflyer = reader.readObject(RESPONSE_FIELDS[0], FetchAppsFlyerDataQueryDataCompanionInvokeAppflyerClosure1x1)
            )

            fun Mapper(): ResponseFieldMapper<Data> = FetchAppsFlyerDataQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * The __typename default applies only to direct construction; invoke always takes the value
     * from the response.
     */
    data class Appflyer(
        val __typename: String = "DeviceEventData",
        val install: Install?
    ) {
        /**
         * Writes fields at the same indices invoke reads them from: 0 is __typename and 1 is
         * install. A null install is written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this.install?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("install", "install", null, true, null)
            )

            /**
             * The !! throws NullPointerException if the response lacks __typename, matching its
             * non-nullable declaration; a missing install becomes null.
             */
            operator fun invoke(reader: ResponseReader): Appflyer = Appflyer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                install = reader.readObject(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                    Install.invoke(reader)
                }
            )

            /**
             * Lets callers map an Appflyer directly from a reader by delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Appflyer> = object : ResponseFieldMapper<Appflyer> {
                override fun map(responseReader: ResponseReader): Appflyer = Appflyer.invoke(responseReader)
            }
        }
    }

    /**
     * All four attribution values are optional; only __typename is required by the field
     * declarations below.
     */
    data class Install(
        val __typename: String = "Install",
        val campaign: String?,
        val content: String?,
        val medium: String?,
        val source: String?
    ) {
        /**
         * Index order must stay aligned with RESPONSE_FIELDS and with invoke, because both sides
         * address fields by position.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.campaign)
            writer.writeString(RESPONSE_FIELDS[2], this.content)
            writer.writeString(RESPONSE_FIELDS[3], this.medium)
            writer.writeString(RESPONSE_FIELDS[4], this.source)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("campaign", "campaign", null, true, null),
                ResponseField.forString("content", "content", null, true, null),
                ResponseField.forString("medium", "medium", null, true, null),
                ResponseField.forString("source", "source", null, true, null)
            )

            /**
             * For example, a response with campaign set and source absent yields campaign as the
             * string and source as null; only a missing __typename fails via !!.
             */
            operator fun invoke(reader: ResponseReader): Install = Install(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                campaign = reader.readString(RESPONSE_FIELDS[1]),
                content = reader.readString(RESPONSE_FIELDS[2]),
                medium = reader.readString(RESPONSE_FIELDS[3]),
                source = reader.readString(RESPONSE_FIELDS[4])
            )

            fun Mapper(): ResponseFieldMapper<Install> = FetchAppsFlyerDataQueryInstallCompanionMapperInlinedInvokeClosure()
        }
    }
}
