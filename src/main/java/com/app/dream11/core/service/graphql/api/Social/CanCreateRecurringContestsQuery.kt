/*
 * Defines an Apollo GraphQL query that asks the server whether recurring contests can be created
 * for one group id. The request body is built by OperationRequestBodyComposer from this object:
 * the minified query document plus the groupId variable. Responses go through
 * SimpleOperationResponseParser, which builds Data from the single non-null boolean field using
 * responseFieldMapper. wrapData passes the data through unchanged, so Data serves as both the raw
 * payload and the result type.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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

data class CanCreateRecurringContestsQuery(
    val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    // Sends the query document without automatic persisted queries.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(
        false, true, scalarTypeAdapters
    )

    /**
     * Same flags as the overload above, but with the default scalar adapters, which are enough
     * because the only variable is a plain String.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(
        false, true, ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Wraps the bytes in an okio Buffer and delegates; every parse overload ends up in the
     * BufferedSource version below, the only one that calls the parser.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun variables(): Operation.Variables = variables

    /**
     * Transient keeps the variables out of serialization of the data class. The object captures
     * groupId once, and its map key and marshaller name must both match the $groupId variable in
     * QUERY_DOCUMENT, or the server will reject the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf(
            "groupId" to groupId,
        )

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("groupId", groupId)
        }
    }

    data class Data(
        val canCreateRecurringContests: Boolean
    ) : Operation.Data {
        /**
         * Writes with the same descriptor that invoke reads with, so a marshalled Data reads back
         * to an equal value.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeBoolean(RESPONSE_FIELDS[0], canCreateRecurringContests)
        }

        companion object {
            /**
             * Response name and field name are the same, and groupId is bound to the operation
             * variable rather than a literal; false marks the field as non-optional and null means
             * no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean(
                    "canCreateRecurringContests",
                    "canCreateRecurringContests",
                    mapOf(
                        "groupId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "groupId"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * readBoolean returns a nullable value, so a null or missing field makes the !! throw
             * instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                canCreateRecurringContests = reader.readBoolean(RESPONSE_FIELDS[0])!!
            )

            /**
             * Builds the same mapping as responseFieldMapper, for callers that only hold the Data
             * type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * The backslash before each dollar sign stops Kotlin string templating, so the server
         * receives $groupId literally; minify strips the newlines and indentation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query CanCreateRecurringContests(\$groupId: String!) {\n" +
                "  canCreateRecurringContests(groupId: \$groupId)\n" +
                "}"
        )

        const val OPERATION_ID: String = "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CanCreateRecurringContests"
        }
    }
}
