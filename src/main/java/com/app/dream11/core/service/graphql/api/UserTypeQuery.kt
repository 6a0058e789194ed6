/*
 * Defines a GraphQL query that fetches one user by an optional integer id and reads back its type
 * name, guid, id, user type and team name. The query object supplies the minified document, the
 * operation name and id, and the variables to the Apollo client, which composes the request body
 * through OperationRequestBodyComposer. Responses are parsed by SimpleOperationResponseParser,
 * which calls responseFieldMapper, then Data.invoke, then User.invoke to build the typed result.
 * The RESPONSE_FIELDS arrays are indexed by position, so reading and marshalling must use the same
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

/**
 * With the default Input.absent(), userId is left out of both the variable map and the marshalled
 * variables; a defined Input holding null is still written, as an explicit null.
 */
public data class UserTypeQuery(
  public val userId: Input<Int?> = Input.absent(),
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {
  /**
   * Being declared in the body, this property is left out of the data class equals, hashCode and
   * copy, which compare only userId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, so a change in userId's defined state shows up the next time
    // this is called.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (userId.defined) {
        result["userId"] = userId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        if (userId.defined) {
          writer.writeInt("userId", userId.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands each response reader to Data.invoke, which reads the user object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Both ByteString overloads wrap the bytes in an okio Buffer and end here; overloads without
   * adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters):
          Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never asks for persisted queries; only the
   * three-argument overload lets the caller change either flag.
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

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data already serves as the wrapped result type, so it is returned as is, null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val user: User,
  ) : Operation.Data {
    /**
     * Writes the user object under field index 0 by delegating to User.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    public companion object {
      /**
       * The arguments map binds the id argument to the userId variable when the request is sent;
       * the false flag marks user as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "user",
          "user",
          mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId"
            )
          ),
          false,
          null
        )
      )

      /**
       * The !! throws NullPointerException when the response has no user or a null user.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        return Data(
          user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
            User(reader)
          }!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The "Opponent" default applies only when a User is built directly; invoke always passes the
   * value it reads.
   */
  public data class User(
    public val __typename: String = "Opponent",
    public val userGuid: String?,
    public val id: Int,
    public val userType: UserType?,
    public val teamName: String?,
  ) {
    /**
     * Indexes 0 to 4 must match RESPONSE_FIELDS; userType is written as its rawValue string, or
     * null when absent.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], userGuid)
      it.writeInt(RESPONSE_FIELDS[2], id)
      it.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], teamName)
    }

    public companion object {
      /**
       * Only __typename and id are flagged non-nullable, matching the !! reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          userGuid = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
          teamName = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User(reader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

    /**
     * trimMargin removes the leading pipes, ${'$'} produces a literal dollar sign, and the text is
     * minified once when the companion is first used.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query UserTypeQuery(${'$'}userId: Int) {
        |  user(id: ${'$'}userId) {
        |    __typename
        |    userGuid
        |    id
        |    userType
        |    teamName
        |  }
        |}
        """.trimMargin()
    )

    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserTypeQuery"
    }
  }
}
