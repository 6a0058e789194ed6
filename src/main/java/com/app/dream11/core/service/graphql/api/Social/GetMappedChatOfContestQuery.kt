/*
 * Apollo GraphQL query that sends one contest id and turns the returned contestChannelInfo list
 * into ContestChannelInfo objects. The request side reads contestId through the variables object
 * and builds the body with OperationRequestBodyComposer from this query. Every parse overload ends
 * in SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, which reads
 * each list item through ContestChannelInfo.invoke. The marshallers write data back in the same
 * order, using the same RESPONSE_FIELDS indices the readers use.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

public data class GetMappedChatOfContestQuery(
    public val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with the single key "contestId", which must match the
    // $contestId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
        it["contestId"] = contestId
    }

    // Writes the contestId variable into the request
    override fun marshaller(): InputFieldMarshaller =
        GetMappedChatOfContestQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetMappedChatOfContestQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands each response reader to Data.invoke, so the top-level field layout is defined
   * in Data's companion.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload, so both input
   * forms parse the same way.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply on this path.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags map to autoPersistQueries = false and withQueryDocument = true, so the full query
   * text goes into the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    this, false,
    true, scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    this, false,
    true, ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Equality depends only on contestId, which keeps it consistent with hashCode below; two queries
   * for the same contest are equal.
   */
  public override fun equals(other: Any?): Boolean =(this === other)|| (other is GetMappedChatOfContestQuery && this.contestId == other.contestId)

  public override fun hashCode(): Int = contestId.hashCode()

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the data type and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  public data class ContestChannelInfo(
    public val __typename: String = "ContestChatInfo",
    public val channelName: String,
    public val coverUrl: String?,
    public val channelUrl: String,
    public val customType: CustomChannelType
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index; customType is written as its
     * rawValue string, not as the enum.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelName)
      writer.writeString(RESPONSE_FIELDS[2], coverUrl)
      writer.writeString(RESPONSE_FIELDS[3], channelUrl)
      writer.writeString(RESPONSE_FIELDS[4], customType.rawValue)
    }

    public companion object {
      /**
       * Only coverUrl is declared optional (the fourth argument is true); the other four fields
       * are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelName", "channelName", null, false, null),
          ResponseField.forString("coverUrl", "coverUrl", null, true, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): ContestChannelInfo =
          reader.run {
        // The !! calls throw NullPointerException if a required field comes back null. coverUrl
        // alone may stay null, and customType is converted from its string through safeValueOf.
        ContestChannelInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            channelName = reader.readString(RESPONSE_FIELDS[1])!!,
            coverUrl = reader.readString(RESPONSE_FIELDS[2]), channelUrl =
            reader.readString(RESPONSE_FIELDS[3])!!, customType =
            CustomChannelType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!))
      }

      public fun Mapper(): ResponseFieldMapper<ContestChannelInfo> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  public data class Data(
    public val contestChannelInfo: List<ContestChannelInfo?>?
  ) : Operation.Data {
    /**
     * A null list is passed on to writeList, and null items inside the list reach writeObject as
     * null.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    public companion object {
      /**
       * The argument map tells Apollo to fill the contestId argument from the operation variable
       * of that name, not from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("contestChannelInfo", "contestChannelInfo",
              mapOf(Pair("contestId",
              mapOf(Pair("kind", "Variable"),Pair("variableName", "contestId")))),
          true, null)
      )

      /**
       * Each list element is read as a nested object and built by ContestChannelInfo's invoke
       * operator.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(contestChannelInfo =
            reader.readList<ContestChannelInfo>(RESPONSE_FIELDS[0])
            {
                it.readObject<ContestChannelInfo> {
                    ContestChannelInfo(it)
            }
        })
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  public companion object {
    /**
     * Constant returned by operationId() to identify this operation.
     */
    public const val OPERATION_ID: String =
        "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"

    /**
     * The \$ escapes keep Kotlin from treating $contestId as string interpolation; minify runs
     * once, when the companion is initialised.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetMappedChatOfContest(\$contestId: ID!) {\n"
        + "  contestChannelInfo(contestId:\$contestId) {\n"
        + "    __typename\n"
        + "    channelName\n"
        + "    coverUrl\n"
        + "    channelUrl\n"
        + "    customType\n"
        + "  }\n"
        + "}"
    )

    /**
     * Returned by name(); it must match the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMappedChatOfContest"
    }
  }
}
