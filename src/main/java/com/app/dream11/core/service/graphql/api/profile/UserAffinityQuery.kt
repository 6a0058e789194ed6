/*
 * Defines an Apollo GraphQL query that fetches the user's sport affinity list and, only when
 * shouldCallUserType is true, the user-type object. That flag is the only variable: it is sent in
 * the request body and also gates the getGHUserType field through an @include directive. Responses
 * go through SimpleOperationResponseParser into Data, which builds GetUserAffinity items and an
 * optional GetGHUserType through their companion invoke readers. Each marshaller writes fields
 * back by the same RESPONSE_FIELDS indices, so reading and writing must keep the same order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GHUserType
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UserAffinityQuery(
    val shouldCallUserType: Boolean
) : Query<UserAffinityQuery.Data, UserAffinityQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object
        : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The key must equal the $shouldCallUserType name declared in QUERY_DOCUMENT, because
            // GraphQL rejects a request that leaves a non-null Boolean! variable unset.
            val result = mutableMapOf<String, Any>()
            result["shouldCallUserType"] = shouldCallUserType
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return UserAffinityQueryVariablesMarshallerInlinedInvokeClosure1x1(this@UserAffinityQuery)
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
        return UserAffinityQueryResponseFieldMapperInlinedInvokeClosure()
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source = source, operation = this, scalarTypeAdapters =
            scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return this.parse(Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Default adapters are enough here because the query returns only built-in scalars and an
     * enum.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return this.parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query text with automatic persisted queries turned off. Callers who need
        // other settings use the three-argument overload.
        return OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters =
            scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return this.composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is both the raw and the wrapped type of this operation, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val getUserAffinity: List<GetUserAffinity>,
        val getGHUserType: GetGHUserType?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getUserAffinity,
                    UserAffinityQueryDataMarshallerClosure1x1)
                // A null getGHUserType writes a null object for this field.
                writer.writeObject(RESPONSE_FIELDS[1], getGHUserType?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("getUserAffinity", "getUserAffinity", null, false, null),
                ResponseField.forObject("getGHUserType", "getGHUserType", null, true,
                    listOf(ResponseField.Condition.booleanCondition("shouldCallUserType", false))))

            /**
             * Both !! calls throw NullPointerException if the list itself or any item is null. For
             * example, a response of [{sportId:4,...}, null] fails instead of yielding one item.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getUserAffinity = reader.readList(RESPONSE_FIELDS[0],
                        UserAffinityQueryDataCompanionInvokeGetUserAffinityClosure1x1)!!.map { it!! },
                    getGHUserType =
                    reader.readObject(RESPONSE_FIELDS[1]) { obj -> GetGHUserType(obj) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> this(reader) }
            }
        }
    }

    /**
     * One sport affinity entry. The SportInfo default for __typename applies only to objects built
     * in code, since invoke always takes the value from the response.
     */
    data class GetUserAffinity(
        val __typename: String = "SportInfo",
        val sportId: Int,
        val siteId: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], sportId)
                writer.writeInt(RESPONSE_FIELDS[2], siteId)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("sportId", "sportId", null, false, null),
                ResponseField.forInt("siteId", "siteId", null, false, null)
            )

            /**
             * Reads the three fields in RESPONSE_FIELDS order, and any missing value throws
             * through !!.
             */
            operator fun invoke(reader: ResponseReader): GetUserAffinity {
                return GetUserAffinity(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    sportId = reader.readInt(RESPONSE_FIELDS[1])!!,
                    siteId = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetUserAffinity> {
                return UserAffinityQueryGetUserAffinityCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class GetGHUserType(
        val __typename: String = "GHUserTypeResponse",
        val ghUserType: GHUserType
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the enum as its rawValue string, the same form that invoke reads back
                // through GHUserType.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], ghUserType.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("ghUserType", "ghUserType", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): GetGHUserType {
                return GetGHUserType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    ghUserType = GHUserType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<GetGHUserType> {
                return UserAffinityQueryGetGHUserTypeCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and paired with QUERY_DOCUMENT, so changing the query text
         * without changing this id would make the two disagree.
         */
        const val OPERATION_ID =
            "d444b9cba9c8ede57813bdf019b518da18a55f016560d13b8a8ae23153ea9b7a"
        /**
         * Minified once when the companion is initialized. The escaped \$ keeps Kotlin from
         * treating $shouldCallUserType as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query UserAffinityQuery(\$shouldCallUserType: Boolean!) {\n" +
            "  getUserAffinity {\n" +
            "    __typename\n" +
            "    sportId\n" +
            "    siteId\n" +
            "  }\n" +
            "  getGHUserType @include(if: \$shouldCallUserType) {\n" +
            "    __typename\n" +
            "    ghUserType\n" +
            "  }\n" +
            "}")
        /**
         * Returned by name(), and the string matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserAffinityQuery"
            }
        }
    }
}
