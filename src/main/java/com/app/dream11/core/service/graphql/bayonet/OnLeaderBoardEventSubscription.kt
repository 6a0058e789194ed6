/*
 * Defines a GraphQL subscription that takes a match id and decodes each pushed result into a Data
 * object holding an optional leader board entry, which carries a type name and an event id. The
 * matchId value reaches the request in two ways: through the variables object's value map and
 * through its marshaller. composeRequestBody serializes the operation for sending. Every parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data,
 * and Data in turn builds LeaderBoard. The marshallers write fields in the same index order as
 * each RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Subscription
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class OnLeaderBoardEventSubscription(val matchId: String) :
    Subscription<OnLeaderBoardEventSubscription.Data, OnLeaderBoardEventSubscription.Data, Operation.Variables> {

    /**
     * Built once per instance and marked transient, so Java serialization skips it. Both members
     * read matchId from the enclosing instance rather than holding their own copy, and data-class
     * equality depends only on matchId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["matchId"] = this@OnLeaderBoardEventSubscription.matchId
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("matchId", this@OnLeaderBoardEventSubscription.matchId)
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * The raw data type and the exposed type are both Data, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    /**
     * The ByteString overloads wrap their bytes in a Buffer and delegate here, and the overloads
     * without adapters supply ScalarTypeAdapters.DEFAULT, so all four parse paths share this one
     * parser call.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true turn off automatic persisted queries and include the full query
     * document, the same choice as the no-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val leaderBoard: LeaderBoard?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], leaderBoard?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the server field's matchId argument to the operation variable
             * named matchId. The true flag marks leaderBoard as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("leaderBoard", "leaderBoard", mapOf<String, Any>(
                    "matchId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "matchId"
                    )
                ), true, null)
            )

            /**
             * readObject yields null when the response has no leaderBoard object, so callers must
             * handle a null leaderBoard.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { objectReader -> LeaderBoard(objectReader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    data class LeaderBoard(
        val __typename: String = "LeaderBoardEventId",
        val eventId: String,
    ) {
        /**
         * Indexes 0 and 1 must stay aligned with the order of RESPONSE_FIELDS below, or values
         * would be written under the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], eventId)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("eventId", "eventId", null, false, null)
            )

            /**
             * Both fields are declared non-null, so a response missing either one makes the !!
             * operator throw a NullPointerException during parsing.
             */
            operator fun invoke(reader: ResponseReader): LeaderBoard {
                return LeaderBoard(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<LeaderBoard> =
                ResponseFieldMapper { reader -> LeaderBoard(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"
        /**
         * Minification runs once, when the companion object initializes. The escaped dollar signs
         * keep $matchId as literal GraphQL variable syntax instead of Kotlin string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "subscription onLeaderBoardEvent(\$matchId: String!) {\n  leaderBoard(matchId: \$matchId) {\n    __typename\n    eventId\n  }\n}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "onLeaderBoardEvent"
        }
    }
}
