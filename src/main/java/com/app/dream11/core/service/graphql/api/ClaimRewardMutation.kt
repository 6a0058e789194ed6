/*
 * Claims a loyalty reward by its id over GraphQL with the Apollo runtime. Each mutation instance
 * holds one rewardId and supplies the query document, operation id and name. Its variables are
 * written into the request body by OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which calls back into responseFieldMapper, so Data.invoke and
 * then ClaimLoyaltyReward.invoke read the nested result. The marshallers walk the same path in
 * reverse, and each RESPONSE_FIELDS array is read by position, so readers and writers must keep
 * the same field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * rewardId is the only input, and because this is a data class, two mutations built with the same
 * rewardId compare equal.
 */
data class ClaimRewardMutation(val rewardId: String) :
    Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are both Data, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }

    /**
     * Reads the JSON response from the stream and builds the data through responseFieldMapper,
     * using the given adapters for scalar values.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters,
    ): com.apollographql.apollo.api.Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Copies the bytes into an Okio Buffer and delegates to the stream overload, so both input
     * forms parse the same way. The overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters,
    ): com.apollographql.apollo.api.Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text rather than relying on a persisted id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString{
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString{
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order. With a single entry the result is rewardId mapped
        // to the given value.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("rewardId", rewardId)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // Written as a String so that it matches the String! type declared for $rewardId
                // in QUERY_DOCUMENT.
                writer.writeString("rewardId", rewardId)
            }
        }
    }

    data class Data(val claimLoyaltyReward: ClaimLoyaltyReward) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map binds the field's id argument to the rewardId variable. The false
             * flag marks claimLoyaltyReward as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "claimLoyaltyReward", "claimLoyaltyReward",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable", "variableName" to "rewardId",
                        ),
                    ), false
                    , null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the response has no claimLoyaltyReward
                // object, for example when only errors are returned.
                return Data(claimLoyaltyReward = reader.readObject<ClaimLoyaltyReward>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    ClaimLoyaltyReward.invoke(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * The __typename default applies only when the class is built directly. invoke always passes
     * the value it read from the response.
     */
    data class ClaimLoyaltyReward(
        val __typename: String = "ClaimLoyaltyRewardResult", val success: Boolean,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
                // Arguments are read in RESPONSE_FIELDS order. Both fields are non-null, so a
                // missing __typename or success fails here with a NullPointerException.
                return ClaimLoyaltyReward(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> =
                object : ResponseFieldMapper<ClaimLoyaltyReward> {
                    override fun map(responseReader: ResponseReader): ClaimLoyaltyReward =
                        ClaimLoyaltyReward.invoke(responseReader)
                }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

        /**
         * The text is minified once, when the companion object is initialized. ${'$'} produces a
         * literal dollar sign, since a bare $ would start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation claimReward(${'$'}rewardId: String!) {\n" +
                "  claimLoyaltyReward(id: ${'$'}rewardId) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must stay equal to the operation name written in QUERY_DOCUMENT, which is
            // claimReward.
            override fun name(): String = "claimReward"
        }

    }
}
