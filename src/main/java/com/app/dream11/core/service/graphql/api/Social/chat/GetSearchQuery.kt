/*
 * Defines a GraphQL query that asks the server for the search tags of one SearchTag type and turns
 * the JSON answer into typed Kotlin objects. GetSearchQuery holds the single variable and hands
 * its request text, id, name and variables to Apollo's OperationRequestBodyComposer when a request
 * body is built. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper(), so Data is read first and then its nested GetSearchTags object. Each
 * result class has a matching marshaller that writes the same fields back out in the same order as
 * its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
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

data class GetSearchQuery(
    val searchTagType: SearchTag
) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                // valueMap keeps the SearchTag enum object itself under the key that the query
                // document declares as $searchTagType.
                this["searchTagType"] = this@GetSearchQuery.searchTagType
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // The wire form sends the enum's rawValue as a string, so a tag whose rawValue is r is
            // written as "searchTagType": r.
            return InputFieldMarshaller { writer ->
                writer.writeString("searchTagType", this@GetSearchQuery.searchTagType.rawValue)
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
     * The query's data and wrapped types are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    @JvmOverloads
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh Buffer so both parse overloads share one path through
        // SimpleOperationResponseParser.
        return this.parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Data(
        val getSearchTags: GetSearchTags?
    ) : Operation.Data {

        /**
         * When getSearchTags is null, a null marshaller is passed, so the field is written as
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    getSearchTags?.marshaller()
                )
            }
        }

        companion object {

            /**
             * The argument map binds the field's searchTagType argument to the operation variable
             * of the same name; the true flag marks getSearchTags as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getSearchTags",
                    "getSearchTags",
                    mapOf(
                        "searchTagType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "searchTagType"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject calls the GetSearchTags reader only for a non-null object and otherwise
             * gives null, which Data accepts.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { objectReader ->
                        GetSearchTags(objectReader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data(responseReader)
                }
            }
        }
    }

    data class GetSearchTags(
        val __typename: String = "searchTagResponse",
        val success: Boolean,
        val values: List<String>
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
                // writeList passes the whole list to the lambda, which writes each string in
                // order; an empty list gives an empty JSON array.
                writer.writeList(
                    RESPONSE_FIELDS[2],
                    values
                ) { value, listItemWriter ->
                    if (value != null) {
                        for (v in value) {
                            listItemWriter.writeString(v)
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * All three fields are declared non-nullable, matching the server schema's non-null
             * types, which is why the reader below asserts each value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "success",
                    "success",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "values",
                    "values",
                    null,
                    false,
                    null
                )
            )

            /**
             * A missing __typename, success or values, or a null entry inside values, makes the !!
             * assertions throw NullPointerException instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): GetSearchTags {
                return GetSearchTags(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readString() }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<GetSearchTags> {
                return ResponseFieldMapper { responseReader ->
                    GetSearchTags(responseReader)
                }
            }
        }
    }

    companion object {

        const val OPERATION_ID = "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, and the minifier collapses the
         * indented text into one compact line before it is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
                query GetSearchQuery(${'$'}searchTagType: SearchTag!) {
                  getSearchTags(searchTagType:${'$'}searchTagType) {
                    __typename
                    success
                    values
                  }
                }
    """.trimIndent()
        )

        /**
         * The name returned here matches the operation name in the query document.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetSearchQuery"
            }
        }
    }

}
