package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class RemoveAdminFromGroupMutation (
	val channelUrl: String,
	val users: List<String>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun operationId(): String = OPERATION_ID

  	/**
  	 * Data needs no wrapping, so the response data and the wrapped data are the same object.
  	 */
  	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

	/**
	 * Marked transient so the anonymous variables object is left out when the mutation is
	 * serialized; it is rebuilt from channelUrl and users.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
       // These keys must match the variable names in QUERY_DOCUMENT and the variableName entries
       // in RESPONSE_FIELDS.
       result["channelUrl"] = channelUrl
       result["users"] = users
      return result
    }
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
         writer.writeString("channelUrl", channelUrl)
         // Each user is written as the ID custom scalar to match the [ID]! variable type, so the
         // registered ID adapter in the scalar adapters decides its JSON form.
         writer.writeList("users") { listItemWriter ->
           users.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
        }
      }
    }
	}

	override fun variables(): Operation.Variables = variables

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
	    Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
	    Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Sends the full query document without automatic persisted queries.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
	  autoPersistQueries: Boolean,
	  withQueryDocument: Boolean,
	  scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
  	val removeAdminFromGroup : RemoveAdminFromGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
         writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("removeAdminFromGroup", "removeAdminFromGroup", mapOf<String, Any>("channelUrl" to (mapOf<String, Any>("kind" to ("Variable"), "variableName" to ("channelUrl"))), "users" to (mapOf<String, Any>("kind" to ("Variable"), "variableName" to ("users")))), true, null)
      )

      operator fun invoke(responseReader: ResponseReader): Data {
        // The field is nullable, so a null removeAdminFromGroup in the response becomes a null
        // property rather than an error.
        val removeAdminFromGroup = responseReader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { responseReader2 -> RemoveAdminFromGroup.invoke(responseReader2) }

        return Data(
          removeAdminFromGroup = removeAdminFromGroup
        )
      }

  		fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  	/**
  	 * Removes admin status from the users given on a group.
  	 */

  	data class RemoveAdminFromGroup(
  		val __typename : String = "SuccessResponse",
  		/**
  		 * Did this operation succeed, yes or no
  		 */

  		val success : Boolean
  	) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
           writer.writeString(RESPONSE_FIELDS[0], __typename)
           writer.writeBoolean(RESPONSE_FIELDS[1], success)
        }
      }

      companion object {
        /**
         * The order of this array is what marshaller and invoke index into: 0 is __typename, 1 is
         * success.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(	 ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forBoolean("success", "success", null, false, null))

  	      operator fun invoke(responseReader: ResponseReader): RemoveAdminFromGroup {
  		          // __typename and success are declared non-null, so a response missing either
  		          // throws here instead of yielding a partial object.
  		          val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
  		          val success = responseReader.readBoolean(RESPONSE_FIELDS[1])!!

  	        return RemoveAdminFromGroup(
              __typename = __typename,
              success = success
            )
        }

        fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }

	companion object {
	  /**
	   * Hash identifying the query document for persisted queries; it must change whenever
	   * QUERY_DOCUMENT changes.
	   */
	  const val OPERATION_ID: String = "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"
	  /**
	   * The document is minified once when the companion loads and reused by every request.
	   */
	  val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RemoveAdminFromGroupMutation(\$channelUrl: String!, \$users: [ID]!) {\n  removeAdminFromGroup(channelUrl: \$channelUrl, users: \$users) {\n    __typename\n    success\n  }\n}")

	  val OPERATION_NAME: OperationName = object : OperationName {
	    override fun name(): String = "RemoveAdminFromGroupMutation"
	  }
	}
}
