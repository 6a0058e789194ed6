/*
 * Builds an Apollo mutation that asks the server to add the given users as admins of the chat
 * channel at channelUrl, and reads back a success flag. The constructor values reach the request
 * through the variables object, both as a plain map and through a marshaller. composeRequestBody
 * sends them with the operation ID, and the query document is attached according to the flags
 * passed. Every parse overload ends in SimpleOperationResponseParser. That parser builds Data,
 * which holds a nullable addAdminInGroup object whose two fields must both be present.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import kotlin.Pair
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import kotlin.collections.mapOf
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MakeGroupAdminMutation(
    val channelUrl: kotlin.String,
    val users: List<kotlin.String?>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["channelUrl"] = channelUrl
            result["users"] = users
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeString("channelUrl", channelUrl)
            // Each element is written as the ID custom scalar, matching the [ID]! type in
            // QUERY_DOCUMENT. The element type is nullable, and an empty users list writes an
            // empty list.
            writer.writeList("users") { listItemWriter ->
                users.forEach { it_ ->
                    listItemWriter.writeCustom(CustomType.ID, it_)
                }
            }
        }
    }

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString overloads copy the bytes into an okio Buffer and delegate to the
     * BufferedSource overload. The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both default overloads pass the same fixed flags, false then true. The three-argument
     * overload forwards the caller's flags in those same positions.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        sendOperationId: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

    override fun operationId(): kotlin.String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val addAdminInGroup: AddAdminInGroup?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller())
        }

        companion object {
            /**
             * The arguments map marks channelUrl and users as kind Variable, so they are resolved
             * from variables() by name. The true makes the field nullable, so a null result gives
             * Data(null) rather than an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("addAdminInGroup", "addAdminInGroup", mapOf(
                        Pair("channelUrl", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "channelUrl"))),
                        Pair("users", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "users")))), true,
                    null)
            )

            /**
             * Reads the nested object with a sub-reader that builds AddAdminInGroup. The result is
             * null when the server sends null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                AddAdminInGroup(reader)
            })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }
        }
    }

    data class AddAdminInGroup(
        val __typename: kotlin.String = "SuccessResponse",
        val success: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], success)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            /**
             * Both fields are declared non-nullable (false) in RESPONSE_FIELDS, and the !! makes a
             * missing __typename or success throw NullPointerException instead of yielding a
             * partial object.
             */
            operator fun invoke(reader: ResponseReader): AddAdminInGroup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return AddAdminInGroup(__typename, success)
            }

            fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper { responseReader ->
                AddAdminInGroup(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: kotlin.String = "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * ${'$'} puts a literal dollar sign into the text so that $channelUrl is not a Kotlin
         * string template. minify strips the layout whitespace before the document is sent or
         * compared.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {\n"
            + "  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}")

        /**
         * Returned by name(), so the operation is identified by this fixed string rather than by
         * the class name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "MakeGroupAdminMutation"
        }
    }
}
