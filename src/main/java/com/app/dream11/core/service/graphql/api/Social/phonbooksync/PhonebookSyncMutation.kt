/*
 * Sends a GraphQL mutation that uploads a list of phone numbers and reads back the user entries
 * the server returns, using the Apollo runtime. The outer class holds the query document, an
 * operation id and the optional variable. Apollo calls variables() and composeRequestBody() to
 * build the request, then parse() and responseFieldMapper() to turn the reply into nested Data,
 * PhoneBookSyncV1, Edge and Artwork objects. Each nested type has a private RESPONSE_FIELDS array
 * whose indices are shared by its invoke reader and its marshaller, so those indices must stay
 * aligned when a field is added or moved.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * phoneNumber defaults to absent, so a mutation built with no argument sends no phoneNumber
 * variable at all rather than a null one.
 */
data class PhonebookSyncMutation(val phoneNumber: Input<List<String>> = Input.absent()) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {

	companion object {
		const val OPERATION_ID: String = "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

		/**
		 * The selection set here must match the RESPONSE_FIELDS arrays below, because the readers
		 * ask for exactly these fields; $phoneNumber is a nullable list of non-null strings.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PhonebookSyncMutation(\$phoneNumber:[String!]) {\n  phoneBookSyncV1(phoneBook: \$phoneNumber) {\n    __typename\n    edges {\n      __typename\n      id\n      isCurrentUser\n      mobileNumber\n      teamName\n      userGuid\n      myConnectionStatus\n      userFullName\n      artwork {\n        __typename\n        src\n      }\n    }\n  }\n}")

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "PhonebookSyncMutation"
		}
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			// Only a defined Input adds the key: Input.absent() leaves the map empty, while a
			// defined Input holding null yields {"phoneNumber": null}, an explicit null for the
			// server.
			if (phoneNumber.defined) {
				this["phoneNumber"] = phoneNumber.value
			}
		}

		override fun marshaller(): InputFieldMarshaller = PhonebookSyncMutationVariablesMarshallerInlinedInvokeClosure1x1(this@PhonebookSyncMutation)
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = PhonebookSyncMutationResponseFieldMapperInlinedInvokeClosure()

	/**
	 * The other three parse overloads all end here: the ByteString forms wrap the bytes in an okio
	 * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PhonebookSyncMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PhonebookSyncMutation.Data> = parse(Buffer().write(
			byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<PhonebookSyncMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<PhonebookSyncMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * The flags go to OperationRequestBodyComposer as false and true, so both short overloads send
	 * the full query document without automatic persisted queries; the three-argument overload
	 * lets the caller choose.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(z: Boolean, z2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters)

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data serves as both the raw and the wrapped type, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * phoneBookSyncV1 is nullable because its response field is marked optional, and a null value
	 * is written back as a null object.
	 */
	data class Data(val phoneBookSyncV1: PhoneBookSyncV1?) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], phoneBookSyncV1?.marshaller()) }

		companion object {
			/**
			 * The arguments map binds the server argument phoneBook to the operation variable
			 * phoneNumber rather than to a literal value.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("phoneBookSyncV1", "phoneBookSyncV1", mapOf("phoneBook" to mapOf(
							"kind" to "Variable",
							"variableName" to "phoneNumber")), true, null))

			operator fun invoke(reader: ResponseReader): Data = Data(phoneBookSyncV1 =  reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0],
								PhonebookSyncMutationDataCompanionInvokePhoneBookSyncV1Closure1x1))

			fun Mapper(): ResponseFieldMapper<Data> = PhonebookSyncMutationDataCompanionMapperInlinedInvokeClosure()
		}
	}

	/**
	 * The __typename default applies only when an instance is built by hand; reading a response
	 * always takes the server's value.
	 */
	data class PhoneBookSyncV1(val __typename: String = "SearchUsers", val edges: List<Edge>) {

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], edges, PhonebookSyncMutationPhoneBookSyncV1MarshallerClosure1x1)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forList("edges", "edges", null, false,
							null))

			/**
			 * Both fields are required: a missing __typename, a missing edges list or any null
			 * element inside edges throws a NullPointerException from the !! checks instead of
			 * yielding a partial object.
			 */
			operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 = PhoneBookSyncV1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, edges = reader.readList<Edge>(RESPONSE_FIELDS[1],
								PhonebookSyncMutationPhoneBookSyncV1CompanionInvokeEdgesClosure1x1)!!.map { it!! })

			fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> = PhonebookSyncMutationPhoneBookSyncV1CompanionMapperInlinedInvokeClosure()
		}
	}

	/**
	 * id, myConnectionStatus and artwork are non-null and checked while reading, while the other
	 * fields may be null because their response fields are declared optional.
	 */
	data class Edge(val __typename: String = "SearchUser", val id: Int, val isCurrentUser: Boolean?, val mobileNumber: String?, val teamName: String?, val userGuid: String?, val myConnectionStatus: MyConnectionStatus, val userFullName: String?, val artwork: List<Artwork>) {

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], id)
			writer.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
			writer.writeString(RESPONSE_FIELDS[3], mobileNumber)
			writer.writeString(RESPONSE_FIELDS[4], teamName)
			writer.writeString(RESPONSE_FIELDS[5], userGuid)
			// The enum is written as its raw string, the same form that invoke reads back and
			// passes to safeValueOf.
			writer.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
			writer.writeString(RESPONSE_FIELDS[7], userFullName)
			writer.writeList(RESPONSE_FIELDS[8], artwork, PhonebookSyncMutationEdgeMarshallerClosure1x1)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("id", "id", null, false, null),
					ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true,
							null),
					ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
					ResponseField.forString("teamName", "teamName", null, true, null),
					ResponseField.forString("userGuid", "userGuid", null, true, null),
					ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false, null),
					ResponseField.forString("userFullName", "userFullName", null, true,
							null),
					ResponseField.forList("artwork", "artwork", null, false, null))

			/**
			 * Fields are read in RESPONSE_FIELDS index order; an artwork array of [{src:"a"},
			 * null] fails at the it!! step, while a null teamName simply stays null.
			 */
			operator fun invoke(reader: ResponseReader): Edge = Edge(__typename =  reader.readString(RESPONSE_FIELDS[0])!!,

			id =  reader.readInt(RESPONSE_FIELDS[1])!!,

			isCurrentUser =  reader.readBoolean(RESPONSE_FIELDS[2]),

			mobileNumber =  reader.readString(RESPONSE_FIELDS[3]),

			teamName =  reader.readString(RESPONSE_FIELDS[4]),

			userGuid =  reader.readString(RESPONSE_FIELDS[5]),

			myConnectionStatus =  MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),

			userFullName =  reader.readString(RESPONSE_FIELDS[7]),

			artwork =  reader.readList<Artwork>(RESPONSE_FIELDS[8],
								PhonebookSyncMutationEdgeCompanionInvokeArtworkClosure1x1)!!.map { it!! })

			fun Mapper(): ResponseFieldMapper<Edge> = PhonebookSyncMutationEdgeCompanionMapperInlinedInvokeClosure()
		}
	}

	/**
	 * Both properties are required, so invoke throws if src or __typename is absent from the
	 * response.
	 */
	data class Artwork(val __typename: String = "Artwork", val src: String) {

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], src)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("src", "src", null, false, null))

			operator fun invoke(reader: ResponseReader): Artwork = Artwork(__typename =  reader.readString(RESPONSE_FIELDS[0])!!,

			src =  reader.readString(RESPONSE_FIELDS[1])!!)

			fun Mapper(): ResponseFieldMapper<Artwork> = PhonebookSyncMutationArtworkCompanionMapperInlinedInvokeClosure()
		}
	}
}
