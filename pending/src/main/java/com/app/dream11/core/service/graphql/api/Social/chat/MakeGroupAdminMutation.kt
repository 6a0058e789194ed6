package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onFastForward
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.setMarginEnd
import o.setPlaybackToRemote
import o.setRatingType
import o.setRegistrationCallback
import o.stopNestedScroll
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MakeGroupAdminMutation(
    val channelUrl: kotlin.String,
    val users: List<kotlin.String?>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, setRegistrationCallback.values> {
    /**
     * Transient keeps this anonymous object out of the data class's Java serialization; it is
     * rebuilt from channelUrl and users.
     */
    @Transient
    private val variables = object : setRegistrationCallback.values() {
        // Keys must equal the $channelUrl and $users names in QUERY_DOCUMENT; a renamed key leaves
        // that variable unbound.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["channelUrl"] = channelUrl
            result["users"] = users
            return result
        }

        override fun marshaller(): onFastForward = onFastForward {
            writer ->
            writer.values("channelUrl", channelUrl)
            // Each user is written with CustomType.ID to match the [ID]! type in the document;
            // null entries are kept, since list items are nullable there.
            writer.Instrument("users") { listItemWriter ->
                users.forEach { it_ ->
                    listItemWriter.values(CustomType.ID, it_)
                }
            }
        }
    }

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun variables(): setRegistrationCallback.values = variables

    override fun name(): setPlaybackToRemote = OPERATION_NAME

    override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri { responseReader ->
        Data(responseReader)
    }

    @Throws(IOException::class)
    fun parse(
        source: BufferedSource,
        scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
    ): setRatingType<Data> = onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(
        byteString: ByteString,
        scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
    ): setRatingType<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: BufferedSource): setRatingType<Data> = parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): setRatingType<Data> = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)

    fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
        onCustomAction.values(this, false, true, scalarTypeAdapters)

    /**
     * Defaults mirror the overload above: the document is left out and the operation id sent.
     */
    fun composeRequestBody(): ByteString = onCustomAction.values(this, false, true, handleMediaPlayPauseIfPendingOnHandler.`$values`)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        sendOperationId: Boolean,
        scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
    ): ByteString = onCustomAction.values(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

    override fun operationId(): kotlin.String = OPERATION_ID

    /**
     * Data is its own variables-free result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val addAdminInGroup: AddAdminInGroup?
    ) : setRegistrationCallback.InstrumentAction {
        override fun marshaller(): onPlay = onPlay { writer ->
            writer.valueOf(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values.`TemplateStorageManager$storage$2`("addAdminInGroup", "addAdminInGroup", stopNestedScroll.valueOf(
                        setMarginEnd.Instrument("channelUrl", stopNestedScroll.valueOf(
                                setMarginEnd.Instrument("kind", "Variable"),
                                setMarginEnd.Instrument("variableName", "channelUrl"))),
                        setMarginEnd.Instrument("users", stopNestedScroll.valueOf(
                                setMarginEnd.Instrument("kind", "Variable"),
                                setMarginEnd.Instrument("variableName", "users")))), true,
                    null)
            )

            /**
             * A missing or null addAdminInGroup yields Data(null) rather than failing.
             */
            operator fun invoke(reader: onPlayFromSearch): Data = Data(reader.values(RESPONSE_FIELDS[0]) { reader ->
                AddAdminInGroup(reader)
            })

            fun Mapper(): onPlayFromUri<Data> = onPlayFromUri { responseReader -> Data(responseReader) }
        }
    }

    data class AddAdminInGroup(
        val __typename: kotlin.String = "SuccessResponse",
        val success: Boolean
    ) {
        /**
         * Writes in RESPONSE_FIELDS order, index 0 then 1, matching how invoke reads them.
         */
        fun marshaller(): onPlay = onPlay { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], __typename)
            writer.Instrument(RESPONSE_FIELDS[1], success)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values.invoke("__typename", "__typename", null, false, null),
                ResponseField.values.InstrumentAction("success", "success", null, false, null)
            )

            operator fun invoke(reader: onPlayFromSearch): AddAdminInGroup {
                // Both fields are declared non-nullable, so a null from the reader fails here with
                // a NullPointerException instead of building a half-filled result.
                val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
                val success = reader.valueOf(RESPONSE_FIELDS[1])!!
                return AddAdminInGroup(__typename, success)
            }

            fun Mapper(): onPlayFromUri<AddAdminInGroup> = onPlayFromUri { responseReader ->
                AddAdminInGroup(responseReader)
            }
        }
    }

    companion object {
        /**
         * Identifies this exact query document to the server; replaced only together with
         * QUERY_DOCUMENT.
         */
        const val OPERATION_ID: kotlin.String = "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * Must stay in step with OPERATION_ID: when the body is sent without the document
         * (sendQueryDocument false), the server matches this operation only by that id, so editing
         * the text alone breaks the request.
         */
        val QUERY_DOCUMENT: kotlin.String = onPrepare.values("mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {\n"
            + "  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}")

        val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
            override fun name(): kotlin.String = "MakeGroupAdminMutation"
        }
    }
}
