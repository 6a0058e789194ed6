/*
 * Defines a GraphQL mutation that deletes a stored card. It takes six string inputs, sends them to
 * the server, and reads back a typename and a message. The six constructor values reach the
 * request through the variables object: valueMap exposes them as a map, and marshaller writes them
 * out as input fields. composeRequestBody combines those variables with the minified
 * QUERY_DOCUMENT. All the parse overloads end in SimpleOperationResponseParser, which calls
 * responseFieldMapper. That mapper builds Data, and Data in turn builds DeleteCard, using
 * ResponseField arrays whose indexes must stay in step with the marshallers.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
 * Because this is a data class, equals, hashCode and copy cover all six inputs, so two mutations
 * with the same values compare equal.
 */
data class DeleteCardMutation(
        val merchantKey: String,
        val accountKey: String,
        val customerId: String,
        val token: String,
        val base64Request: String,
        val checksum: String
    ) :
    Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The keys must match the $-variable names in QUERY_DOCUMENT. The card token is keyed
            // "token" here, while the server argument is named cardToken.
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customerId"] = customerId
            result["token"] = token
            result["base64Request"] = base64Request
            result["checksum"] = checksum

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same six strings, with the same names and in the same order as valueMap.
            // Every one is non-null, as the document's String! types require.
            return InputFieldMarshaller {
                it.writeString("merchantKey", merchantKey)
                it.writeString("accountKey", accountKey)
                it.writeString("customerId", customerId)
                it.writeString("token", token)
                it.writeString("base64Request", base64Request)
                it.writeString("checksum", checksum)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the data type and the wrapped type, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * SimpleOperationResponseParser calls this mapper to turn the reader for the response's data
     * object into Data through its companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other overloads end here: a ByteString is first written into an okio Buffer, and
        // when no adapters are passed, ScalarTypeAdapters.DEFAULT is used.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The defaults turn automatic persisted queries off and include the full query document,
        // so the body carries the document text along with the variables.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Holds the non-null deleteCard result. Its marshaller writes that result back under the same
     * field descriptor that invoke reads from.
     */
    data class Data(val deleteCard: DeleteCard) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], deleteCard.marshaller())
            }
        }

        companion object {
            /**
             * This is the one field descriptor. Each argument is marked as a Variable reference,
             * except version, which is the literal V2. The cardToken argument points at the
             * variable named token. The false makes the field non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deleteCard",
                    "deleteCard",
                    mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"
                        ),
                        "cardToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): Data {
                // If the reader returns null for deleteCard, the !! throws a NullPointerException
                // instead of building Data.
                return Data(reader.readObject<DeleteCard>(RESPONSE_FIELDS[0]) {
                    DeleteCard(
                        it
                    )
                }!!)
            }
        }
    }

    data class DeleteCard(val __typename: String, val message: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], message)
            }
        }

        companion object {
            /**
             * The indexes are fixed: 0 is __typename and 1 is message, and both invoke and
             * marshaller depend on this order. Both fields are non-optional strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): DeleteCard {
                // A missing or null __typename or message throws a NullPointerException at its !!.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])!!
                return DeleteCard(__typename, message)
            }
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Matches the operation name declared in QUERY_DOCUMENT.
                return "DeleteCard"
            }
        }
        /**
         * Returned as is by operationId().
         */
        const val OPERATION_ID: String =
            "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"
        /**
         * Built once, when the companion is initialised. trimMargin removes the leading | margins,
         * ${'$'} produces a literal dollar sign inside the raw string, and minify compacts the
         * text before it is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |mutation DeleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, cardToken: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
      |    __typename
      |    message
      |  }
      |}
      """.trimMargin()
        )
    }
}
