package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class GetOpponentInformationForChatWindowQuery(
  public val userId: Int
) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, Operation.Variables> {
  /**
   * Transient keeps the anonymous variables object out of Java serialization of this query; the
   * value it would carry is already in userId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Keys here must match the `$userId` declaration in QUERY_DOCUMENT, or the server sees an
      // undefined variable.
      override fun valueMap() = mutableMapOf<String, Any>("userId" to userId)

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeInt("userId", this@GetOpponentInformationForChatWindowQuery.userId)
      }
    }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the query without automatic persisted queries and with the full document text, so the
   * server needs no prior registration of OPERATION_ID.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, 
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged, so the wrapped and raw data types are the same.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val user: User
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
        }
      }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "userId")), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // user is a non-nullable field, so a response without it fails here with a null-pointer
        // error rather than yielding Data.
        return Data(reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.invoke(reader)
        }!!)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  public data class User(
    public val __typename: String = "Opponent",
    public val userGuid: String?,
    public val relationStatus: MyConnectionStatus?,
    public val skillScoreTotal: SkillScoreTotal?,
    public val headToHeadScore: HeadToHeadScore?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], userGuid)
          // The enum is written back as its raw string, the same form invoke reads, so marshal
          // then parse round-trips.
          writer.writeString(RESPONSE_FIELDS[2], relationStatus?.rawValue)
          writer.writeObject(RESPONSE_FIELDS[3], skillScoreTotal?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[4], headToHeadScore?.marshaller())
        }
      }

    public companion object {
      /**
       * Indices into this array are used positionally by both marshaller and invoke; reordering
       * entries without updating both breaks the mapping.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): User {
        // Field order matches RESPONSE_FIELDS: __typename must be present, and the `!!` throws
        // when the response omits it; the other four fields are nullable and stay null when
        // absent.
        return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])?.let { MyConnectionStatus.safeValueOf(it) },
            reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[3]) { reader ->
          SkillScoreTotal.invoke(reader)
        }, reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[4]) { reader ->
          HeadToHeadScore.invoke(reader)
        })
      }

      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        User(it)
      }
    }
  }

  public data class SkillScoreTotal(
    public val __typename: String = "SkillScoreTotal",
    public val totalScore: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], totalScore)
        }
      }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        return SkillScoreTotal(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1]))
      }

      public fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper.invoke {
        SkillScoreTotal(it)
      }
    }
  }

  public data class HeadToHeadScore(
    public val __typename: String = "HeadToHeadScore",
    public val self: Int,
    public val opponent: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], self)
          writer.writeInt(RESPONSE_FIELDS[2], opponent)
        }
      }

    public companion object {
      /**
       * All three fields are non-nullable here, unlike SkillScoreTotal.totalScore, which may be
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("self", "self", null, false, null),
        ResponseField.forInt("opponent", "opponent", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): HeadToHeadScore {
        // self and opponent are declared non-nullable in RESPONSE_FIELDS, so a null from the
        // server throws on `!!` instead of producing a HeadToHeadScore with missing counts.
        return HeadToHeadScore(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!.toInt(), reader.readInt(RESPONSE_FIELDS[2])!!.toInt())
      }

      public fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper.invoke {
        HeadToHeadScore(it)
      }
    }
  }

  public companion object {
    /**
     * Identifier for this exact document text; if QUERY_DOCUMENT changes, this must change with it
     * or persisted-query lookups will resolve to a different query.
     */
    public const val OPERATION_ID: String =
        "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query GetOpponentInformationForChatWindow(${'$'}userId:Int!) {
    |  user(id: ${'$'}userId) {
    |    __typename
    |    userGuid
    |    relationStatus
    |    skillScoreTotal {
    |      __typename
    |      totalScore
    |    }
    |    headToHeadScore {
    |      __typename
    |      self
    |      opponent
    |    }
    |  }
    |}
    """.trimMargin())

    public val OPERATION_NAME: OperationName = object : OperationName {
        public override fun name(): String = "GetOpponentInformationForChatWindow"
      }
  }
}
