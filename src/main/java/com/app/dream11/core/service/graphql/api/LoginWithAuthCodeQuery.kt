/*
 * Defines a GraphQL query, on the Apollo runtime, that sends a refresh token and reads back an
 * access token and a new refresh token. The constructor's refreshToken is the only operation
 * variable, and the query document refers to it as $refreshToken. Outgoing request bodies are
 * built by OperationRequestBodyComposer from this operation. Incoming responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * reads the nested LoginWithAuthCode object. The RESPONSE_FIELDS arrays in each companion fix
 * which fields are read and written, and in what order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LoginWithAuthCodeQuery(val refreshToken: String) :
        Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps keys in insertion order; here the map holds just the one
        // refreshToken entry.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            this["refreshToken"] = refreshToken
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The written name must match the $refreshToken variable declared in
                // QUERY_DOCUMENT, or the server will not bind the value.
                writer.writeString("refreshToken", refreshToken)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * The parser is handed this operation, so it builds the result through responseFieldMapper and
     * Data.invoke.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into an okio Buffer, so both input kinds share the BufferedSource
     * path; the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By position in the three-argument overload below, false turns off automatic persisted
     * queries and true includes the full query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    false,
                    true,
                    scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    false,
                    true,
                    ScalarTypeAdapters.DEFAULT
            )

    override fun operationId(): String = OPERATION_ID

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is both the operation data and the wrapped result type, so it is passed through
     * unchanged.
     */
    override fun wrapData(operationData: Data?): Data? = operationData

    data class LoginWithAuthCode(
        val __typename: String = "LoginWithAuthCode",
        val accessToken: String,
        val refreshToken: String
    ) {
        /**
         * Values are written in the same slot order as RESPONSE_FIELDS, indices 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], accessToken)
            writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    // Typename
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    // String!
                    ResponseField.forString("accessToken", "accessToken", null, false, null),
                    // String!
                    ResponseField.forString("refreshToken", "refreshToken", null, false, null)
            )

            /**
             * Every field is declared non-optional, so a null from the reader makes !! throw a
             * NullPointerException rather than yield a partial object.
             */
            operator fun invoke(reader: ResponseReader): LoginWithAuthCode =
                    LoginWithAuthCode(__typename = reader.readString(RESPONSE_FIELDS[0])!!, accessToken = reader.readString(RESPONSE_FIELDS[1])!!,
                            refreshToken = reader.readString(RESPONSE_FIELDS[2])!!)

            fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

    data class Data(val loginWithAuthCode: LoginWithAuthCode) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginWithAuthCode.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo to take the refreshToken argument from the operation
             * variable of that name, not from a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    // LoginWithAuthCode!
                    ResponseField.forObject("loginWithAuthCode", "loginWithAuthCode", mapOf<String, Any>(
                            "refreshToken" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "refreshToken"
                            )
                    ), false, null)
            )

            /**
             * The nested reader passed by readObject builds the inner LoginWithAuthCode; a null
             * object makes !! throw.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(loginWithAuthCode = reader.readObject<LoginWithAuthCode>(RESPONSE_FIELDS[0]) { reader -> LoginWithAuthCode(reader) }!!)

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                reader -> invoke(reader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"

        /**
         * ${'$'} writes a literal dollar sign inside the raw string, so Kotlin does not treat
         * $refreshToken as a template; minify then removes the surplus whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query LoginWithAuthCodeQuery(${'$'}refreshToken:String!) {
          loginWithAuthCode(refreshToken: ${'$'}refreshToken) {
            __typename
            accessToken
            refreshToken
          }
        }""".trimIndent()
        )

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoginWithAuthCodeQuery"
        }
    }
}
