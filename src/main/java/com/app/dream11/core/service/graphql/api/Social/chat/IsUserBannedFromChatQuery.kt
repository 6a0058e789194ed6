/*
 * Defines a GraphQL query that asks whether one user, given by an integer id, is banned from chat.
 * The query object supplies the document text, id and name, and builds the request body through
 * OperationRequestBodyComposer. Response bytes go through SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data from a ResponseReader. Data reads one required object,
 * and that object reads __typename, a required status flag and an optional mute end date in the
 * order of its RESPONSE_FIELDS array. Marshallers write the same fields back by the same indexes.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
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
import java.io.IOException
import kotlin.jvm.Transient

data class IsUserBannedFromChatQuery(
    val userId: Int
) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data, Operation.Variables> {
    /**
     * Both valueMap and marshaller read userId from the enclosing query. The key "userId" they use
     * must match the $userId variable declared in QUERY_DOCUMENT, or the server gets no value for
     * it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // Each call builds a fresh map with exactly one entry, so callers cannot alter the
            // query through it.
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["userId"] = userId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("userId", userId)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is written into a new Buffer, so byte input follows the same source-based
        // parsing path.
        return parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    /**
     * The default body always carries the full query document and turns auto-persisting off. The
     * three-argument overload below lets callers set both flags themselves.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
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

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is returned unchanged, so the parsed data and the wrapped result are the same type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val isUserBannedFromChat: IsUserBannedFromChat
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], isUserBannedFromChat.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's userId argument to the operation variable of the
             * same name. The false marks the object as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "isUserBannedFromChat", "isUserBannedFromChat", mapOf(
                        "userId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "userId"
                        )
                    ), false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws NullPointerException when the response holds no
                // isUserBannedFromChat object, matching its non-optional declaration.
                return Data(
                    isUserBannedFromChat = reader.readObject(RESPONSE_FIELDS[0])
                    { reader -> IsUserBannedFromChat.invoke(reader) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    data class IsUserBannedFromChat(
        val __typename: String = "Response",
        val status: Boolean,
        val muteEndDate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Indexes 0 to 2 must stay in step with RESPONSE_FIELDS below. Reordering that
                // array would write values under the wrong field names.
                writer.writeBoolean(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], muteEndDate)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField
                    .forString("__typename", "__typename", null, false, null),
                ResponseField
                    .forBoolean("status", "status", null, false, null),
                ResponseField
                    .forString("muteEndDate", "muteEndDate", null, true, null)
            )

            /**
             * The !! on __typename and status throws NullPointerException if either is null.
             * muteEndDate stays nullable, matching the true optional flag in its declaration, so
             * an absent value yields null.
             */
            operator fun invoke(reader: ResponseReader): IsUserBannedFromChat {
                return IsUserBannedFromChat(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> {
                return ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed value, and composeRequestBody hands the operation to
         * the composer alongside the query document.
         */
        const val OPERATION_ID: String =
            "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"

        /**
         * The query is minified once, when the companion object loads. ${"$"} produces a literal
         * dollar sign for the GraphQL variable, because a bare $ would start a Kotlin string
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query IsUserBannedFromChat(${"$"}userId: Int!) {\n" +
                "  isUserBannedFromChat(userId: ${"$"}userId) {\n" +
                "    __typename\n" +
                "    status\n" +
                "    muteEndDate\n" +
                "  }\n" +
                "}"
        )

        /**
         * This returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "IsUserBannedFromChat"
            }
        }
    }
}
