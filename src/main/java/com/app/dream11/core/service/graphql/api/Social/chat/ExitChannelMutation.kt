/*
 * Defines the ExitChannel GraphQL mutation for an Apollo client. It carries one user GUID as the
 * non-null String variable userGuid and reads back a nullable Boolean named exitChannel. Request
 * bodies are built by OperationRequestBodyComposer from the minified query text and the variables
 * object. Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data from a ResponseReader. The name "userGuid" must match in the query text, valueMap,
 * the marshaller and the argument map in RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ExitChannelMutation(val userGuid: String) : Mutation<ExitChannelMutation.Data, ExitChannelMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every parse overload ends here: the reader is handed to Data.invoke, which reads the single
     * exitChannel field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * This overload copies the bytes into a new okio Buffer and reuses the BufferedSource path.
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both fixed overloads send the full query text and turn off automatic persisted queries; only
     * the three-argument form lets the caller choose.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is returned unchanged, because the data type and the wrapped type are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Being declared in the body rather than the constructor, this property is left out of the
     * data class's equals, hashCode and copy.
     */
    @Transient
    private val variables: Operation.Variables = object:Operation.Variables(){
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order; with one entry the map is always just userGuid
            // to its value.
            val result = LinkedHashMap<String, Any>()
            result["userGuid"] = userGuid
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object:InputFieldMarshaller{
            override fun marshal(writer: InputFieldWriter) {
                // Written as a String to match the String! type declared for the variable in
                // QUERY_DOCUMENT.
                writer.writeString("userGuid", userGuid)

            }
        }
    }

    /**
     * exitChannel is null when the response omits the field or sends null, since the field is
     * declared optional.
     */
    data class Data(val exitChannel: Boolean?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object:ResponseFieldMarshaller{
            override fun marshal(writer: ResponseWriter) {
                // Index 0 is the only entry in RESPONSE_FIELDS, and invoke uses the same entry, so
                // reading and writing share one field definition.
                writer.writeBoolean(RESPONSE_FIELDS[0], exitChannel)
            }

        }

        companion object {
            // Optional "exitChannel" field, called with the userGuid variable as its argument
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forBoolean(
                "exitChannel",
                "exitChannel",
                mapOf("userGuid" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "userGuid"
                )),
                true,
                null
            )

            )

            operator fun invoke (reader: ResponseReader): Data {
                return Data(
                    exitChannel = reader.readBoolean(RESPONSE_FIELDS[0])
                )
            }

            /**
             * Gives a mapper equivalent to responseFieldMapper for callers that hold only the Data
             * type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }

    }

    companion object {
        /**
         * Returned by operationId() and fixed for every instance, whatever userGuid holds.
         */
        const val OPERATION_ID =
            "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"
        /**
         * Minified once when the class loads. The ${'$'} escape puts a literal dollar sign into
         * the text, so it reads $userGuid rather than interpolating a Kotlin variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation ExitChannel(${'$'}userGuid: String!) {
              |  exitChannel(userGuid: ${'$'}userGuid)
              |}""".trimMargin())
        /**
         * Must equal the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExitChannel"
        }
    }}
