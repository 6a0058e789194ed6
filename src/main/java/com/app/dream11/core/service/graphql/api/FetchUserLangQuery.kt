/*
 * Defines the FetchUserLang GraphQL query, which takes no variables and reads the user's preferred
 * language and a success flag. composeRequestBody builds requests from this object, QUERY_DOCUMENT
 * and OPERATION_NAME. parse hands the response bytes to SimpleOperationResponseParser with this
 * operation, and responseFieldMapper turns the data into Data, whose invoke reads the nested
 * object through UserLangPref.invoke. Each data class has a RESPONSE_FIELDS array, and its invoke
 * and marshaller both rely on that array's index order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField

import java.io.IOException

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

public class FetchUserLangQuery : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {
    public override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No variables are declared, so the shared empty instance is returned and no variables are
     * written.
     */
    public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    public override fun name(): OperationName = OPERATION_NAME

    public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { responseReader -> FetchUserLangQuery.Data.invoke(responseReader) }

    @Throws(IOException::class)
    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the stream-based overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString) as BufferedSource,
            scalarTypeAdapters)

    /**
     * Both one-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, and the fields
     * read here are plain String and Boolean scalars.
     */
    @Throws(IOException::class)
    public override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    public override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and never requests an automatic persisted query; only the
     * three-argument overload lets callers change these flags.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
             OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is both the operation's data type and its returned type, so wrapping passes the value
     * through unchanged, null included.
     */
    public override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the same literal as OPERATION_ID, so the two must be kept equal if either one
     * changes.
     */
    public override fun operationId(): String = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

    public data class Data(
        public val userLangPref: UserLangPref?,
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller {
                writer ->
                    val `$fields` = FetchUserLangQuery.Data.Companion.RESPONSE_FIELDS
                    // A null userLangPref passes a null marshaller, so the object field is written
                    // as null.
                    writer.writeObject(`$fields`[0], userLangPref?.marshaller())
                        }


        public companion object {
            /**
             * A single nullable object field; the true argument marks it optional, which matches
             * the nullable userLangPref property.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("userLangPref",
                    "userLangPref", null, true, null))

            public operator fun invoke(reader: ResponseReader): Data {
                // Delegates the nested object to UserLangPref.invoke; the result may be null
                // because the field is declared optional.
                val userLangPref = reader.readObject<UserLangPref>(RESPONSE_FIELDS[0]) { reader -> UserLangPref.invoke(reader) }
                return Data(userLangPref)
            }

            public fun Mapper(): ResponseFieldMapper<Data> =
                    ResponseFieldMapper { responseReader ->
            FetchUserLangQuery.Data.invoke(responseReader) }
        }
    }

    /**
     * __typename defaults to the GraphQL type name, but invoke always replaces it with the value
     * read from the response.
     */
    public data class UserLangPref(
        public val __typename: String = "UserLangResponse",
        public val preferredLang: String?,
        public val success: Boolean,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            val `$fields` = RESPONSE_FIELDS
            // Writes fields in RESPONSE_FIELDS order: typename, then preferredLang (possibly
            // null), then success.
            writer.writeString(`$fields`[0], this@UserLangPref.__typename)
            writer.writeString(`$fields`[1], this@UserLangPref.preferredLang)
            writer.writeBoolean(`$fields`[2], this@UserLangPref.success)
                                    }


        public companion object {
            /**
             * Index 0 and index 2 are required (optional=false) and index 1 is nullable; invoke
             * and marshaller both depend on this order.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
                    null, false, null), ResponseField.forString("preferredLang", "preferredLang", null, true, null), ResponseField.forBoolean("success", "success", null, false, null))

            /**
             * The !! operators throw NullPointerException if the reader yields null for the
             * required __typename or success field.
             */
            public operator fun invoke(reader: ResponseReader): UserLangPref = UserLangPref(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    preferredLang = reader.readString(RESPONSE_FIELDS[1]),
                    success = reader.readBoolean(RESPONSE_FIELDS[2])!!
                                    )


            public fun Mapper(): ResponseFieldMapper<UserLangPref> =
                    ResponseFieldMapper { responseReader ->
            FetchUserLangQuery.UserLangPref.invoke(responseReader) }
        }
    }

    public companion object {
        public const val OPERATION_ID: String =
                "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

        /**
         * trimMargin strips each line up to its '|', and the minifier then compacts the text that
         * is sent with each request.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
               |query FetchUserLang {
            |  userLangPref {
            |    __typename
            |    preferredLang
            |    success
            |  }
            |}
            """.trimMargin())


        /**
         * Returned by name(); its value must match the operation name declared in QUERY_DOCUMENT.
         */
        public val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "FetchUserLang"
                                                                }
    }
}
