/*
 * Defines a GraphQL query that fetches one contest, picked by site, match id, tour id and contest
 * id, together with the current user's teams and the match's start time and status, and maps the
 * JSON reply into nested immutable Kotlin objects. The query class supplies the operation text,
 * its variables and request-body composition, and it sends parsing through
 * SimpleOperationResponseParser with this operation's response mapper. Each nested class pairs a
 * RESPONSE_FIELDS table with an invoke that reads fields from a ResponseReader and a marshaller
 * that writes them back. Both invoke and marshaller index that table by position, so the array
 * order, the reads and the writes must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date

/**
 * The four constructor values become the query variables. Being data-class properties, they alone
 * decide equals and hashCode, so two queries with the same site, match, tour and contest compare
 * equal.
 */
data class DynamicContestChatCardQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables>
    {
  /**
   * Returns the fixed identifier held in the companion; it does not depend on the variable values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * No wrapping is applied: the parsed Data is returned unchanged, which is why Data serves as
   * both generic arguments of Query.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * Hands out the single Variables instance built when the query was constructed, not a fresh one
   * per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser uses this mapper to build the root Data from the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DynamicContestChatCardQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * All parse overloads end here, and SimpleOperationResponseParser receives this operation so it
   * can reach responseFieldMapper. For example, parse(byteString) wraps the bytes in a Buffer and
   * calls this method with ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a body that carries the full query document and no automatic persisted-query hash,
   * using the adapters passed in to encode custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same defaults as the overload above, but uses ScalarTypeAdapters.DEFAULT for scalar encoding.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller turn on automatic persisted queries or leave out the
   * document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $ names in QUERY_DOCUMENT. For example, a query built with ("s", 5, 7,
    // "c1") yields site=s, matchId=5, tourId=7, contestId=c1, and contestId fills the document's
    // id argument.
    override fun valueMap(): Map<String, Any> = mapOf(
          "site" to site,
          "matchId" to matchId,
          "tourId" to tourId,
          "contestId" to contestId
        )

    // Passes the outer query instance so the marshaller can write the four variable values when
    // the body is composed.
    override fun marshaller(): InputFieldMarshaller =
        DynamicContestChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(this@DynamicContestChatCardQuery)
  }

  companion object {
    /**
     * A constant identifier for this operation; treat it as opaque and change it only together
     * with the document it belongs to.
     */
    const val OPERATION_ID: String =
        "01923078f846112d8862f95a435c2ebaa2dfaa5088e8486e33b26f34c065d186"

    /**
     * Collapses the document's whitespace before it is sent. The ContestTeams fragment definition
     * must stay in this same string, because the myTeams selection spreads it and the server needs
     * the definition in the request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query DynamicContestChatCard(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n" +
              "  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n" +
              "    __typename\n" +
              "    sameTeamRefund {\n" +
              "      __typename\n" +
              "      refundTag {\n" +
              "        __typename\n" +
              "        label\n" +
              "        message\n" +
              "      }\n" +
              "    }\n" +
              "    myTeams {\n" +
              "      __typename\n" +
              "      ...ContestTeams\n" +
              "    }\n" +
              "    id\n" +
              "    contestCategory\n" +
              "    entryFee {\n" +
              "      __typename\n" +
              "      amount\n" +
              "    }\n" +
              "    tour {\n" +
              "      __typename\n" +
              "      name\n" +
              "    }\n" +
              "    isMultipleEntry\n" +
              "    currentSize\n" +
              "    maxAllowedTeams\n" +
              "    joinedTeamsCount\n" +
              "    hasJoined\n" +
              "    contestSize\n" +
              "    prizeDisplayText\n" +
              "    effectiveEntryFee {\n" +
              "      __typename\n" +
              "      amount\n" +
              "    }\n" +
              "    match {\n" +
              "      __typename\n" +
              "      id\n" +
              "      startTime\n" +
              "      status\n" +
              "    }\n" +
              "  }\n" +
              "}\n" +
              "fragment ContestTeams on UserTeam {\n" +
              "  __typename\n" +
              "  id\n" +
              "  name\n" +
              "  user {\n" +
              "    __typename\n" +
              "    id\n" +
              "  }\n" +
              "  rank\n" +
              "  winningAmount {\n" +
              "    __typename\n" +
              "    amount\n" +
              "  }\n" +
              "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name written after "query" in QUERY_DOCUMENT.
      override fun name(): String = "DynamicContestChatCard"
    }
  }

  /**
   * Root of the parsed reply, holding only the required contest object.
   */
  data class Data(
    val contest: Contest
  ) : Operation.Data {
    /**
     * Writes contest under its single field entry, the reverse of invoke below.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * Each argument is marked as a Variable reference rather than a literal. The field's id
       * argument points to the variable contestId, as in the document, so renaming a variable
       * means changing the document, this map and valueMap together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
              responseName = "contest",
              fieldName = "contest",
              arguments = mapOf(
                  "site" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "site"
                   ),
                  "matchId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "matchId"
                   ),
                  "tourId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "tourId"
                   ),
                  "id" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "contestId"
                   )
                 ),
              optional = false,
              conditions = null
            )
          )

      /**
       * Called through Mapper and the parser with a reader positioned on the data object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // contest is declared non-optional, so a null or missing contest throws
        // NullPointerException here rather than producing a Data with no contest.
        val contest = readObject<Contest>(RESPONSE_FIELDS[0],
            DynamicContestChatCardQueryDataCompanionInvokeContestClosure1x1)!!
        Data(
          contest = contest
        )
      }

      /**
       * Called Mapper in capitals to keep the mapper-factory style used by every class here; it
       * returns a new mapper on each call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = DynamicContestChatCardQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Nullable properties match the fields marked optional in RESPONSE_FIELDS and may be null in a
   * valid reply. Non-null ones are enforced with !! during reading. The __typename default applies
   * only to direct construction, because invoke always passes the value it read.
   */
  data class Contest(
    val __typename: String = "Contest",
    val sameTeamRefund: SameTeamRefund?,
    val myTeams: List<MyTeam>?,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val currentSize: Int,
    val maxAllowedTeams: Int?,
    val joinedTeamsCount: Int?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val prizeDisplayText: String?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val match: Match
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS, so adding a field means inserting
     * its entry and its write at matching positions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null sameTeamRefund gives a null marshaller and is written as a null object.
      writer.writeObject(RESPONSE_FIELDS[1], sameTeamRefund?.marshaller())
      // The named closure turns each MyTeam into list items during writing, and a null myTeams
      // writes a null list.
      writer.writeList(RESPONSE_FIELDS[2], myTeams, DynamicContestChatCardQueryContestMarshallerClosure1x1)
      // id is declared with the ID custom scalar, so it goes through writeCustom and the scalar
      // adapters instead of writeString.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      // Enums go out as their rawValue string, the same form invoke reads back before converting.
      writer.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[8], currentSize)
      writer.writeInt(RESPONSE_FIELDS[9], maxAllowedTeams)
      writer.writeInt(RESPONSE_FIELDS[10], joinedTeamsCount)
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeString(RESPONSE_FIELDS[13], prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[14], effectiveEntryFee?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
    }

    companion object {
      /**
       * Sixteen entries, one per selected field. The optional flags agree with the nullable
       * properties of Contest, and index positions are shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "sameTeamRefund",
              fieldName = "sameTeamRefund",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forList(
              responseName = "myTeams",
              fieldName = "myTeams",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forCustomType(
              responseName = "id",
              fieldName = "id",
              arguments = null,
              optional = true,
              scalarType = CustomType.ID,
              conditions = null
            ),
            ResponseField.forEnum(
              responseName = "contestCategory",
              fieldName = "contestCategory",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "entryFee",
              fieldName = "entryFee",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "tour",
              fieldName = "tour",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forBoolean(
              responseName = "isMultipleEntry",
              fieldName = "isMultipleEntry",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forInt(
              responseName = "currentSize",
              fieldName = "currentSize",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forInt(
              responseName = "maxAllowedTeams",
              fieldName = "maxAllowedTeams",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forInt(
              responseName = "joinedTeamsCount",
              fieldName = "joinedTeamsCount",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forBoolean(
              responseName = "hasJoined",
              fieldName = "hasJoined",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forInt(
              responseName = "contestSize",
              fieldName = "contestSize",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forString(
              responseName = "prizeDisplayText",
              fieldName = "prizeDisplayText",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "effectiveEntryFee",
              fieldName = "effectiveEntryFee",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "match",
              fieldName = "match",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * Reads each field by its index and applies !! only to fields declared non-optional, so a
       * required field that comes back null fails the whole parse with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val sameTeamRefund = readObject<SameTeamRefund>(RESPONSE_FIELDS[1],
            DynamicContestChatCardQueryContestCompanionInvokeSameTeamRefundClosure1x1)
        // The list may be null, but every element is forced non-null. For example, [teamA, null]
        // throws at the second element, while a null list leaves myTeams null.
        val myTeams = readList<MyTeam>(RESPONSE_FIELDS[2],
            DynamicContestChatCardQueryContestCompanionInvokeMyTeamsClosure1x1)?.map { it!! }
        // Read as the ID custom scalar through the adapters and kept as a nullable String, since
        // the field is optional.
        val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        // Read as a plain string first; it becomes a ContestCategory only when the object is built
        // below.
        val contestCategory = readString(RESPONSE_FIELDS[4])!!
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[5],
            DynamicContestChatCardQueryContestCompanionInvokeEntryFeeClosure1x1)!!
        val tour = readObject<Tour>(RESPONSE_FIELDS[6],
            DynamicContestChatCardQueryContestCompanionInvokeTourClosure1x1)!!
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[7])!!
        val currentSize = readInt(RESPONSE_FIELDS[8])!!
        // maxAllowedTeams and joinedTeamsCount are optional, so they are read without !! and stay
        // null when absent.
        val maxAllowedTeams = readInt(RESPONSE_FIELDS[9])
        val joinedTeamsCount = readInt(RESPONSE_FIELDS[10])
        val hasJoined = readBoolean(RESPONSE_FIELDS[11])!!
        val contestSize = readInt(RESPONSE_FIELDS[12])!!
        val prizeDisplayText = readString(RESPONSE_FIELDS[13])
        // Optional, unlike entryFee above, so a missing effective fee leaves the property null
        // instead of failing.
        val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[14],
            DynamicContestChatCardQueryContestCompanionInvokeEffectiveEntryFeeClosure1x1)
        val match = readObject<Match>(RESPONSE_FIELDS[15],
            DynamicContestChatCardQueryContestCompanionInvokeMatchClosure1x1)!!
        // Enum strings go through safeValueOf here, and every other value is passed on as read.
        Contest(
          __typename = __typename,
          sameTeamRefund = sameTeamRefund,
          myTeams = myTeams,
          id = id,
          contestCategory = ContestCategory.safeValueOf(contestCategory),
          entryFee = entryFee,
          tour = tour,
          isMultipleEntry = isMultipleEntry,
          currentSize = currentSize,
          maxAllowedTeams = maxAllowedTeams,
          joinedTeamsCount = joinedTeamsCount,
          hasJoined = hasJoined,
          contestSize = contestSize,
          prizeDisplayText = prizeDisplayText,
          effectiveEntryFee = effectiveEntryFee,
          match = match
        )
      }

      /**
       * Returns a new mapper that builds a Contest through the invoke above.
       */
      fun Mapper(): ResponseFieldMapper<Contest> = DynamicContestChatCardQueryContestCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds only an optional tag, so a refund object may be present while carrying no tag.
   */
  data class SameTeamRefund(
    val __typename: String = "SameTeamRefund",
    val refundTag: RefundTag?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], refundTag?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the type name, which is always required; index 1 is the optional tag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forObject(
              responseName = "refundTag",
              fieldName = "refundTag",
              arguments = null,
              optional = true,
              conditions = null
            )
          )

      /**
       * The type name is forced non-null, and refundTag is read through its closure and may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): SameTeamRefund = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val refundTag = readObject<RefundTag>(RESPONSE_FIELDS[1],
            DynamicContestChatCardQuerySameTeamRefundCompanionInvokeRefundTagClosure1x1)
        SameTeamRefund(
          __typename = __typename,
          refundTag = refundTag
        )
      }

      fun Mapper(): ResponseFieldMapper<SameTeamRefund> =
          DynamicContestChatCardQuerySameTeamRefundCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Both text fields are optional, so a tag may have neither a label nor a message.
   */
  data class RefundTag(
    val __typename: String = "RefundTag",
    val label: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * Order here is type name, label, message; marshaller and invoke use indices 0 to 2 in that
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forString(
              responseName = "label",
              fieldName = "label",
              arguments = null,
              optional = true,
              conditions = null
            ),
            ResponseField.forString(
              responseName = "message",
              fieldName = "message",
              arguments = null,
              optional = true,
              conditions = null
            )
          )

      /**
       * Only __typename is forced; label and message pass through as nullable strings.
       */
      operator fun invoke(reader: ResponseReader): RefundTag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val label = readString(RESPONSE_FIELDS[1])
        val message = readString(RESPONSE_FIELDS[2])
        RefundTag(
          __typename = __typename,
          label = label,
          message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<RefundTag> = DynamicContestChatCardQueryRefundTagCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds no team fields of its own. All team data sits in Fragments, parsed by the ContestTeams
   * fragment from the same JSON object.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then lets the fragment marshaller write into the same writer, so the
     * fragment's fields land in this team's object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the fragment so more fragments could sit beside contestTeams without changing MyTeam's
     * shape.
     */
    data class Fragments(
      val contestTeams: ContestTeams
    ) {
      /**
       * writeFragment merges the fragment's fields into the object being written, not under a new
       * key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestTeams.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename; the reader uses the type name to decide whether
         * the ContestTeams fragment applies to this object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment(
                responseName = "__typename",
                fieldName = "__typename",
                conditions = null
              )
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Forced non-null, so a team whose fragment cannot be read fails the parse with
          // NullPointerException.
          val contestTeams = readFragment<ContestTeams>(RESPONSE_FIELDS[0],
              DynamicContestChatCardQueryMyTeamFragmentsCompanionInvokeContestTeamsClosure1x1)!!
          Fragments(
            contestTeams = contestTeams
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            DynamicContestChatCardQueryMyTeamFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      /**
       * Only index 0 is used by invoke and marshaller; the Fragments data is read through its own
       * table.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * Reads the type name, then hands the same reader, still on this team's object, to Fragments
       * so the fragment reads its fields from that object.
       */
      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = MyTeam.Fragments(reader)
        MyTeam(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = DynamicContestChatCardQueryMyTeamCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A currency amount held as a Double; both fields are required, so reading fails on a null
   * amount.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      /**
       * Type name at index 0 and amount at index 1, both required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forDouble(
              responseName = "amount",
              fieldName = "amount",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * Both values are forced non-null; a missing amount throws instead of defaulting to zero.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = DynamicContestChatCardQueryEntryFeeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The tour's name is required here and read with !!, unlike the optional texts elsewhere.
   */
  data class Tour(
    val __typename: String = "TourReqNodesForContest",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      /**
       * Two required string entries: the type name, then name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forString(
              responseName = "name",
              fieldName = "name",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * Both strings are forced non-null, so a tour without a name fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        Tour(
          __typename = __typename,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = DynamicContestChatCardQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same shape as EntryFee but a separate class for its own field. It is optional on Contest, yet
   * its amount is required once the object is present.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      /**
       * Matches EntryFee's table entry for entry: type name, then a required Double amount.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forDouble(
              responseName = "amount",
              fieldName = "amount",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * The object itself may be absent on Contest, but when present a null amount throws here.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> =
          DynamicContestChatCardQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * All match fields are required. startTime uses the DATE custom scalar, and status is stored as
   * a MatchStatus value.
   */
  data class Match(
    val __typename: String = "MatchReqNodesForContest",
    val id: Int,
    val startTime: Date,
    val status: MatchStatus
  ) {
    /**
     * Writes in table order, with startTime going through the custom-scalar path and status as its
     * raw string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // The cast is needed because writeCustom takes a CustomTypeField, which is what index 2 was
      // built with.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      /**
       * Index 2 is a DATE custom scalar, so its conversion depends on the scalar type adapters the
       * response was parsed with.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forInt(
              responseName = "id",
              fieldName = "id",
              arguments = null,
              optional = false,
              conditions = null
            ),
            ResponseField.forCustomType(
              responseName = "startTime",
              fieldName = "startTime",
              arguments = null,
              optional = false,
              scalarType = CustomType.DATE,
              conditions = null
            ),
            ResponseField.forEnum(
              responseName = "status",
              fieldName = "status",
              arguments = null,
              optional = false,
              conditions = null
            )
          )

      /**
       * Every read is forced non-null, so a null or missing field in the match object fails the
       * whole parse.
       */
      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // readCustomType relies on the scalar adapters to turn the DATE value into a
        // java.util.Date.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // Read as a raw string and turned into MatchStatus with safeValueOf when the object is
        // built below.
        val status = readString(RESPONSE_FIELDS[3])!!
        Match(
          __typename = __typename,
          id = id,
          startTime = startTime,
          status = MatchStatus.safeValueOf(status)
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = DynamicContestChatCardQueryMatchCompanionMapperInlinedInvokeClosure()
    }
  }
}
