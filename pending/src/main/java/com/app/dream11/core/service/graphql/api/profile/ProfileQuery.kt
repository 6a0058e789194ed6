package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as DocumentFormatter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ProfileQuery(
    val userId: Int,
    val sites: List<String>,
    val limit: Int,
    val after: String,
    val isAwardsEnabled: Boolean,
    val showSkillScore: Boolean,
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  /**
   * This is rebuilt from the constructor fields and carries no state of its own, so it is left out
   * of serialization. Because it is declared in the class body, it also takes no part in the data
   * class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys are written in declaration order into a LinkedHashMap, so the variables serialize in
    // the same order as the $-parameters in QUERY_DOCUMENT. Every key must match a parameter name
    // exactly, or the server will not bind it.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["userId"] = this@ProfileQuery.userId
      this["sites"] = this@ProfileQuery.sites
      this["limit"] = this@ProfileQuery.limit
      this["after"] = this@ProfileQuery.after
      this["isAwardsEnabled"] = this@ProfileQuery.isAwardsEnabled
      this["showSkillScore"] = this@ProfileQuery.showSkillScore
    }

    // The marshaller is handed the enclosing query, so it writes the current constructor values
    // rather than a snapshot taken from valueMap.
    override fun marshaller(): InputFieldMarshaller =
        ProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ProfileQuery)
  }

  /**
   * This returns the fixed identifier paired with QUERY_DOCUMENT, not a value computed from the
   * query at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the final result type, so no wrapping is applied.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ProfileQueryResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer, which then goes through the BufferedSource overload,
   * so both overloads share one parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This uses ScalarTypeAdapters.DEFAULT, which is only suitable when the response contains no
   * custom scalars that need their own adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean the full query document is sent and automatic persisted
   * queries are turned off. The no-argument overload below does the same, using the default
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * When autoPersistQueries is true and withQueryDocument is false, the body depends on
   * OPERATION_ID alone for the server to identify the query.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {

    // This is sent in place of the document text when queries are persisted. It must change
    // whenever QUERY_DOCUMENT changes, or the server will resolve a different query than the one
    // this class parses.
    const val OPERATION_ID: String =
        "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

    // Every variable is declared non-null (`!`), so each must be supplied on every call. The same
    // $limit and $after page both recentMatches and commonMatches, so the two lists cannot be
    // paged independently. The Badges block uses the standard @include directive: when
    // isAwardsEnabled is false, the server omits that field from the response. careerStats
    // receives showSkillScore directly, and recentPerformance and recentCommonMatches share the
    // same $sites list.
    val QUERY_DOCUMENT: String =
        DocumentFormatter.minify(
            "query profileQuery(\$userId: Int!, \$sites: [String!]!, \$limit: Int!, \$after: String!, \$isAwardsEnabled: Boolean!, \$showSkillScore: Boolean!) {\n" +
                "  user(id: \$userId) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    teamName\n" +
                "    name\n" +
                "    coverPicColorCode\n" +
                "    userType\n" +
                "    coverPic {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    profilePic {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    officialTick {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    userTeamPrivacy {\n" +
                "      __typename\n" +
                "      isPrivacyEnabled\n" +
                "      message\n" +
                "    }\n" +
                "    referralCode\n" +
                "    isMobileVerified\n" +
                "    mobileNumber\n" +
                "    skillScore {\n" +
                "      __typename\n" +
                "      totalScore\n" +
                "      matchesRemaining\n" +
                "    }\n" +
                "    userGuid\n" +
                "    userLocation\n" +
                "    relationStatus\n" +
                "    countOfFollowers {\n" +
                "      __typename\n" +
                "      count\n" +
                "    }\n" +
                "    countOfFollowing {\n" +
                "      __typename\n" +
                "      count\n" +
                "    }\n" +
                "    careerStats(showSkillScore: \$showSkillScore) {\n" +
                "      __typename\n" +
                "      you\n" +
                "      opp\n" +
                "      statName\n" +
                "      statType\n" +
                "      youDisplayName\n" +
                "      oppDisplayName\n" +
                "    }\n" +
                "    recentPerformance(sites: \$sites) {\n" +
                "      __typename\n" +
                "      recentMatches(limit: \$limit, after: \$after) {\n" +
                "        __typename\n" +
                "        ...GRecentPerformance\n" +
                "      }\n" +
                "    }\n" +
                "    recentCommonMatches(sites: \$sites) {\n" +
                "      __typename\n" +
                "      commonMatchesStats {\n" +
                "        __typename\n" +
                "        commonMatchesCount\n" +
                "        commonStats {\n" +
                "          __typename\n" +
                "          you\n" +
                "          opp\n" +
                "          statName\n" +
                "          statType\n" +
                "          youDisplayName\n" +
                "          oppDisplayName\n" +
                "        }\n" +
                "      }\n" +
                "      commonMatches(limit: \$limit, after: \$after) {\n" +
                "        __typename\n" +
                "        edges {\n" +
                "          __typename\n" +
                "          ...GRecentCommonMatch\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    channelInfo {\n" +
                "      __typename\n" +
                "      channelUrl\n" +
                "      customType\n" +
                "    }\n" +
                "    Badges: awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n" +
                "      __typename\n" +
                "      totalAwards\n" +
                "      AwardEdge: edges {\n" +
                "        __typename\n" +
                "        id\n" +
                "        tag {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "        isSeen\n" +
                "        image {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "        awardType\n" +
                "        labelDisplayName\n" +
                "        tierType\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GRecentPerformance on PaginatedRecentMatches {\n" +
                "  __typename\n" +
                "  edges {\n" +
                "    __typename\n" +
                "    id\n" +
                "    tour {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "    name\n" +
                "    startTime\n" +
                "    userTeamsCount\n" +
                "    dreamTeamPoints\n" +
                "    roundResult\n" +
                "    slug\n" +
                "    displayName\n" +
                "    squads {\n" +
                "      __typename\n" +
                "      flag {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      shortName\n" +
                "    }\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GRecentCommonMatch on RecentCommonMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  startTime\n" +
                "  slug\n" +
                "  displayName\n" +
                "  squads {\n" +
                "    __typename\n" +
                "    flag {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    shortName\n" +
                "  }\n" +
                "  roundResult\n" +
                "  youTeamSummary {\n" +
                "    __typename\n" +
                "    displayName\n" +
                "    teamsCount\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "  oppTeamSummary {\n" +
                "    __typename\n" +
                "    displayName\n" +
                "    teamsCount\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "  tour {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

    // This must equal the operation name in the query text, "profileQuery", so that requests and
    // responses are keyed consistently.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }
  }
}
