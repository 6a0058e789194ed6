/*
 * Defines a GraphQL query that takes no variables and fetches the signed-in user's profile, with
 * an optional nested state and key object, mapping the JSON reply into immutable data classes. The
 * Apollo client builds the request from queryDocument, operationId and composeRequestBody, then
 * hands the reply bytes to parse, which sends them to SimpleOperationResponseParser with this
 * operation. Data.invoke reads "me" through Me.invoke, which reads state and firebaseKey through
 * their own companions. Each data class keeps a private RESPONSE_FIELDS array, and its invoke
 * reads and marshaller writes use the same indices, so those three must stay in step with the
 * document text.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

/**
 * Both result type parameters are Data because wrapData hands the parsed value back unchanged.
 * Variables is the empty set, so each instance builds the same request.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {

  /**
   * Returns the fixed identifier constant instead of deriving one from the document at runtime.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The query declares no arguments, so the shared empty variables object is returned and the
   * request body carries no variable values.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Identity mapping, so callers receive exactly the Data that the parser built, or null when the
   * response had no data.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Returns a new mapper on each call; the parser uses it to turn the response's data object into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return MeQueryResponseFieldMapperInlinedInvokeClosure()
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Uses the default scalar adapters; the query has no custom scalars, only strings, ints,
   * booleans and one enum read as a string.
   */
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an in-memory okio Buffer so the BufferedSource overload can read them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    // False turns off automatic persisted queries and true includes the full query text, so the
    // server gets the document itself.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets the caller choose persisted-query mode, for example true and false to send only the
   * identifier.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Root of the response; me is non-null, so a Data value always holds a user.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the single "me" object by delegating to Me's marshaller, mirroring how invoke reads
      // it.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return MeQueryDataCompanionMapperInlinedInvokeClosure()
      }

      /**
       * The !! turns a null or missing "me" into a NullPointerException, so a response without a
       * user fails to parse.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0],
            MeQueryDataCompanionInvokeMeClosure1x1)!!
        return Data(me)
      }
    }
  }

  /**
   * __typename defaults to "User" only for hand-built instances; invoke always passes the value
   * read from the response.
   */
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    val name: String?,
    val isMobileVerified: Boolean?,
    val userSegment: Int?,
    val mobileNumber: String?,
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    /**
     * Writes every field at the same index invoke reads it from. verified goes out as its rawValue
     * string, matching how it is read, and an absent state or firebaseKey writes a null
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], emailId)
        writer.writeString(RESPONSE_FIELDS[3], teamName)
        writer.writeBoolean(RESPONSE_FIELDS[4], showOnboarding)
        writer.writeString(RESPONSE_FIELDS[5], verified.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], name)
        writer.writeBoolean(RESPONSE_FIELDS[7], isMobileVerified)
        writer.writeInt(RESPONSE_FIELDS[8], userSegment)
        writer.writeString(RESPONSE_FIELDS[9], mobileNumber)
        writer.writeString(RESPONSE_FIELDS[10], referralCode)
        writer.writeString(RESPONSE_FIELDS[11], firstNameV1)
        writer.writeString(RESPONSE_FIELDS[12], utmRef)
        writer.writeString(RESPONSE_FIELDS[13], utmSource)
        writer.writeObject(RESPONSE_FIELDS[14], state?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[15], firebaseKey?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument of each descriptor is the optional flag. Every false entry matches a
       * non-null property that invoke forces with !!, and every true entry matches a nullable one,
       * so changing nullability means updating the flag, the property type and the read together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("emailId", "emailId", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null),
          ResponseField.forEnum("verified", "verified", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
          ResponseField.forInt("userSegment", "userSegment", null, true, null),
          ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
          ResponseField.forString("referralCode", "referralCode", null, true, null),
          ResponseField.forString("firstNameV1", "firstNameV1", null, true, null),
          ResponseField.forString("utmRef", "utmRef", null, true, null),
          ResponseField.forString("utmSource", "utmSource", null, true, null),
          ResponseField.forObject("state", "state", null, true, null),
          ResponseField.forObject("firebaseKey", "firebaseKey", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Me> {
        return MeQueryMeCompanionMapperInlinedInvokeClosure()
      }

      /**
       * Reads fields strictly by index. Adding a field means inserting it into the document,
       * RESPONSE_FIELDS, this method and marshaller at the same position.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val emailId = reader.readString(RESPONSE_FIELDS[2])
        val teamName = reader.readString(RESPONSE_FIELDS[3])
        val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[4])!!
        // The enum arrives as a string; !! rejects null first, then safeValueOf maps the text to a
        // VerificationStatus.
        val verified = VerificationStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val name = reader.readString(RESPONSE_FIELDS[6])
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[7])
        val userSegment = reader.readInt(RESPONSE_FIELDS[8])
        val mobileNumber = reader.readString(RESPONSE_FIELDS[9])
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        val firstNameV1 = reader.readString(RESPONSE_FIELDS[11])
        val utmRef = reader.readString(RESPONSE_FIELDS[12])
        val utmSource = reader.readString(RESPONSE_FIELDS[13])
        // No !! here, so a null or missing state leaves the property null rather than failing the
        // parse.
        val state = reader.readObject<State>(RESPONSE_FIELDS[14],
            MeQueryMeCompanionInvokeStateClosure1x1)
        val firebaseKey = reader.readObject<FirebaseKey>(RESPONSE_FIELDS[15],
            MeQueryMeCompanionInvokeFirebaseKeyClosure1x1)
        return Me(
            __typename = __typename,
            id = id,
            emailId = emailId,
            teamName = teamName,
            showOnboarding = showOnboarding,
            verified = verified,
            name = name,
            isMobileVerified = isMobileVerified,
            userSegment = userSegment,
            mobileNumber = mobileNumber,
            referralCode = referralCode,
            firstNameV1 = firstNameV1,
            utmRef = utmRef,
            utmSource = utmSource,
            state = state,
            firebaseKey = firebaseKey
        )
      }
    }
  }

  /**
   * Nested state object; all three fields are declared non-optional.
   */
  data class State(
    val __typename: String = "State",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<State> {
        return MeQueryStateCompanionMapperInlinedInvokeClosure()
      }

      /**
       * Each read is forced with !!, so a state object missing its id or name throws, which fails
       * the whole Me parse.
       */
      operator fun invoke(reader: ResponseReader): State {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return State(
            __typename = __typename,
            id = id,
            name = name
        )
      }
    }
  }

  /**
   * Nested key object where only __typename is required and the three string values may be null.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    val firebaseProjectName: String?,
    val firebaseProjectApiKey: String?,
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], firebaseProjectName)
        writer.writeString(RESPONSE_FIELDS[2], firebaseProjectApiKey)
        writer.writeString(RESPONSE_FIELDS[3], firebaseProjectDbUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firebaseProjectName", "firebaseProjectName", null, true, null),
          ResponseField.forString("firebaseProjectApiKey", "firebaseProjectApiKey", null, true,
              null),
          ResponseField.forString("firebaseProjectDbUrl", "firebaseProjectDbUrl", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<FirebaseKey> {
        return MeQueryFirebaseKeyCompanionMapperInlinedInvokeClosure()
      }

      /**
       * Only __typename is forced; the three project values pass through as null when missing.
       */
      operator fun invoke(reader: ResponseReader): FirebaseKey {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firebaseProjectName = reader.readString(RESPONSE_FIELDS[1])
        val firebaseProjectApiKey = reader.readString(RESPONSE_FIELDS[2])
        val firebaseProjectDbUrl = reader.readString(RESPONSE_FIELDS[3])
        return FirebaseKey(
            __typename = __typename,
            firebaseProjectName = firebaseProjectName,
            firebaseProjectApiKey = firebaseProjectApiKey,
            firebaseProjectDbUrl = firebaseProjectDbUrl
        )
      }
    }
  }

  companion object {
    /**
     * Fixed operation identifier returned by operationId and used by the request composer when
     * persisted queries are turned on.
     */
    const val OPERATION_ID: String =
        "56af398733970abc69ef536471ab62fa8db175ec7eca38e2169e381b7980af76"

    /**
     * QueryDocumentMinifier.minify runs once, when the companion is first initialised; trimMargin
     * strips the leading "|" margin, so the text between the pipes is what gets minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
   |query MeQuery {
   |  me {
   |    __typename
   |    id
   |    emailId
   |    teamName
   |    showOnboarding
   |    verified
   |    name
   |    isMobileVerified
   |    userSegment
   |    mobileNumber
   |    referralCode
   |    firstNameV1
   |    utmRef
   |    utmSource
   |    state {
   |      __typename
   |      id
   |      name
   |    }
   |    firebaseKey {
   |      __typename
   |      firebaseProjectName
   |      firebaseProjectApiKey
   |      firebaseProjectDbUrl
   |    }
   |  }
   |}
    """.trimMargin())
    /**
     * The name must match the operation name declared in QUERY_DOCUMENT ("query MeQuery").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "MeQuery"
      }
    }
  }
}
