/*
 * Sends a GraphQL mutation that unfollows the user identified by guuid, and turns the JSON reply
 * into typed objects. The single variable is exposed through a Variables object, which the request
 * composer serializes together with the operation id and, optionally, the minified query text. On
 * reply, every parse overload ends at the Apollo response parser, which uses responseFieldMapper:
 * Data reads the unFollow object, and UnFollow reads its three scalar fields through the
 * descriptors in its RESPONSE_FIELDS. The marshaller methods write the same fields back out, using
 * the same descriptors index for index.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

data class UnFollowMutation(val guuid: String) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {

    /**
     * Kept out of Java serialization; the object only wraps guuid, which the data class already
     * holds as a property.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The single key "guuid" must match the $guuid variable declared in QUERY_DOCUMENT, or the
        // server sees an unbound variable.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            this["guuid"] = guuid
        }

        // Writes the same value under the same name as valueMap, so both views of the variables
        // agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("guuid", guuid)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No conversion is needed because the raw and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer and delegates to the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = this.parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = this.parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = this.parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false and true in the same positions that the three-argument overload fills from
     * sendQueryDocument and sendScalarTypeAdapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = this.composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(sendQueryDocument: Boolean, sendScalarTypeAdapters: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendScalarTypeAdapters, scalarTypeAdapters)

    data class Data(val unFollow: UnFollow) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], unFollow.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's userGuid argument to the guuid variable rather
             * than to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("unFollow", "unFollow", mapOf("userGuid" to mapOf("kind" to "Variable", "variableName" to "guuid")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-null, so a null unFollow in the reply makes the !!
                // throw a NullPointerException.
                val unFollow = reader.readObject<UnFollow>(RESPONSE_FIELDS[0]) { reader1 -> UnFollow.invoke(reader1) }!!

                return Data(unFollow)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * __typename defaults to "ActionResponse" only when built by hand; invoke always passes the
     * value read from the reply.
     */
    data class UnFollow(
            val __typename: String = "ActionResponse",
            val status: MyConnectionStatus,
            val responseMessage: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the enum's rawValue, the same string form that invoke reads back through
            // safeValueOf.
            writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], responseMessage)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forString("responseMessage", "responseMessage", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): UnFollow {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The status arrives as a plain string, which is converted after the non-null
                // check.
                val status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                val responseMessage = reader.readString(RESPONSE_FIELDS[2])!!

                return UnFollow(__typename, status, responseMessage)
            }

            fun Mapper(): ResponseFieldMapper<UnFollow> {
                return ResponseFieldMapper.invoke { responseReader -> UnFollow.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation in the request.
         */
        const val OPERATION_ID = "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"
        /**
         * Minified once when the companion is initialized, so every request reuses the same
         * compact text.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                "mutation unFollowMutation(\$guuid: String!) {\n" +
                        "  unFollow(userGuid: \$guuid) {\n" +
                        "    __typename\n" +
                        "    status\n" +
                        "    responseMessage\n" +
                        "  }\n" +
                        "}"
        )
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "unFollowMutation"
        }
    }
}
