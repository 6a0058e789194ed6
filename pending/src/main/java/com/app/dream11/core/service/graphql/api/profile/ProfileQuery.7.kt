/*
 * Defines an Apollo GraphQL query that fetches a profile with its superApp summary and one page of
 * recent matches, together with the model classes its response is parsed into. variables()
 * supplies limit and after, and QUERY_DOCUMENT references them. Parsing enters at
 * responseFieldMapper, which builds Data; each nested companion invoke reads its own fields from
 * the reader and hands nested objects to the next reader down. Each marshaller writes the same
 * fields back in the same order. Within a class, invoke and marshaller share one RESPONSE_FIELDS
 * array, and they rely on each index naming the same field in both.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * limit and after become the GraphQL variables $limit and $after through variables(). So
 * ProfileQuery() with no arguments asks for 5 matches and sends the default after string
 * unchanged.
 */
class ProfileQuery(
  val limit: Int = 5,
  val after: String = "MA=="
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  /**
   * Root of the parsed response. profile is non-null because its response field is declared with
   * optional set to false.
   */
  data class Data(
    val profile: Profile
  ) : Operation.Data {
    /**
     * Writes profile under root field index 0, delegating its contents to Profile.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], profile.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("profile", "profile", null, false, null)
        )

      /**
       * The !! after readObject throws a NullPointerException if the response carries no profile,
       * rather than building a Data with a missing profile.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val profile = reader.readObject<Profile>(RESPONSE_FIELDS[0]) {
          Profile(it)
        }!!
        return Data(
          profile = profile
        )
      }
    }
  }

  /**
   * recentPerformance and superApp are nullable, matching their response fields, which are
   * declared optional. The __typename default applies only when the class is built by hand; invoke
   * passes the value read from the response.
   */
  data class Profile(
    val __typename: String = "User",
    val recentPerformance: RecentPerformance?,
    val superApp: SuperApp?
  ) {
    /**
     * Every field here is declared non-optional, so invoke rejects a response that omits any of
     * them.
     */
    data class SuperApp(
      val __typename: String = "SuperApp",
      val name: String,
      val profileImage: String,
      val superPower: String,
      val totalContests: Int,
      val garnerWinContests: Int,
      val superContests: Int,
      val pointsEarned: Double
    ) {
      /**
       * The write order follows RESPONSE_FIELDS. For example, index 4 is totalContests in both
       * this marshaller and invoke, so reordering the array without updating both would pair
       * values with the wrong field names.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], profileImage)
        writer.writeString(RESPONSE_FIELDS[3], superPower)
        writer.writeInt(RESPONSE_FIELDS[4], totalContests)
        writer.writeInt(RESPONSE_FIELDS[5], garnerWinContests)
        writer.writeInt(RESPONSE_FIELDS[6], superContests)
        writer.writeDouble(RESPONSE_FIELDS[7], pointsEarned)
      }

      companion object {
        /**
         * The forString, forInt and forDouble choices must match the readString, readInt and
         * readDouble calls in invoke for the same index, or the reader and writer would treat the
         * value as the wrong type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("profileImage", "profileImage", null, false, null),
          ResponseField.forString("superPower", "superPower", null, false, null),
          ResponseField.forInt("totalContests", "totalContests", null, false, null),
          ResponseField.forInt(
            "garnerWinContests", 
            "garnerWinContests", 
            null, 
            false, 
            null
            ),
          ResponseField.forInt("superContests", "superContests", null, false, null),
          ResponseField.forDouble("pointsEarned", "pointsEarned", null, false, null)
          )

        /**
         * Each !! turns a missing value into a NullPointerException, so one absent field fails the
         * whole parse instead of being filled with a default.
         */
        operator fun invoke(reader: ResponseReader): SuperApp {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val name = reader.readString(RESPONSE_FIELDS[1])!!
          val profileImage = reader.readString(RESPONSE_FIELDS[2])!!
          val superPower = reader.readString(RESPONSE_FIELDS[3])!!
          val totalContests = reader.readInt(RESPONSE_FIELDS[4])!!
          val garnerWinContests = reader.readInt(RESPONSE_FIELDS[5])!!
          val superContests = reader.readInt(RESPONSE_FIELDS[6])!!
          val pointsEarned = reader.readDouble(RESPONSE_FIELDS[7])!!
          return SuperApp(
            __typename = __typename,
            name = name,
            profileImage = profileImage,
            superPower = superPower,
            totalContests = totalContests,
            garnerWinContests = garnerWinContests,
            superContests = superContests,
            pointsEarned = pointsEarned
          )
        }

        fun Mapper(): ResponseFieldMapper<SuperApp> = SuperAppMapper()
      }
    }

    /**
     * The safe calls pass a null marshaller to writeObject when a child object is absent, so a
     * profile without superApp is written with that field set to null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], superApp?.marshaller())
    }

    companion object {
      /**
       * recentPerformance is marked optional here and the Profile property is nullable, so a
       * null reader result stays null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", null, true, null),
        ResponseField.forObject("superApp", "superApp", null, true, null)
        )

      /**
       * Only __typename is forced non-null here. The two readObject results are kept as returned,
       * so an absent recentPerformance or superApp leaves the property null.
       */
      operator fun invoke(reader: ResponseReader): Profile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val recentPerformance = reader.readObject<RecentPerformance>(RESPONSE_FIELDS[1]) {
          ProfileRecentPerformanceReader(it)
        }
        val superApp = reader.readObject<SuperApp>(RESPONSE_FIELDS[2]) {
          SuperApp(it)
        }
        return Profile(
          __typename = __typename,
          recentPerformance = recentPerformance,
          superApp = superApp
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> = ProfileMapper()
    }
  }

  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
    }

    companion object {
      /**
       * Each argument map marks its value as a reference to the operation variable with that name.
       * This matches recentMatches(limit: $limit, after: $after) in QUERY_DOCUMENT, so the values
       * come from variables() rather than from constants in this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          fieldName = "recentMatches", 
          responseName = "recentMatches", 
          arguments = mapOf(
          "limit" to mapOf(
            "kind" to "Variable", 
            "variableName" to "limit"
            ), 
          "after" to mapOf(
            "kind" to "Variable", 
            "variableName" to "after"
            )
          ), 
          optional = true, 
          conditions = null
        )
        )

      /**
       * recentMatches is read without !!, so an absent page stays null, in line with the optional
       * flag on its field.
       */
      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1],
            ProfileQueryRecentPerformanceCompanionInvokeRecentMatchesClosure1x1)
        return RecentPerformance(
          __typename = __typename,
          recentMatches = recentMatches
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> =
          ProfileQueryRecentPerformanceCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Wraps one page of recent matches. Apart from __typename, its data lives in the fragment held
   * by fragments.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    /**
     * Holds the gRecentPerformance fragment data that was spread into the recentMatches selection.
     */
    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gRecentPerformance.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename lets the reader decide from the object's type name
         * whether the fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The !! makes the fragment mandatory. A recentMatches object whose fragment read comes
         * back null fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val gRecentPerformance = reader.readFragment<GRecentPerformance>(RESPONSE_FIELDS[0],
              ProfileQueryRecentMatchesFragmentsCompanionInvokeGRecentPerformanceClosure1x1)!!
          return Fragments(
            gRecentPerformance = gRecentPerformance
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ProfileQueryRecentMatchesFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    /**
     * The fragment is marshalled into the same writer, not as a nested object, because a spread's
     * fields sit beside __typename in one JSON object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Fragments.invoke gets the same reader for the same reason: the fragment's fields are
       * siblings of __typename in the recentMatches object, not a child field.
       */
      operator fun invoke(reader: ResponseReader): RecentMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RecentMatches(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> =
          ProfileQueryRecentMatchesCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Both src and __typename are required, so invoke throws when either is missing.
   */
  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Tag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ProfileQueryTagCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * totalScore is nullable because its field is declared optional. matchesRemaining is required.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeInt accepts the nullable totalScore, so a null score is written as null.
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null),
        ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Unlike the neighbouring reads there is no !! here, so a null or absent totalScore
        // becomes null instead of throwing.
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        val matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(
          __typename = __typename,
          totalScore = totalScore,
          matchesRemaining = matchesRemaining
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> = ProfileQuerySkillScoreCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Returns the fixed identifier stored in OPERATION_ID, which is kept separate from the query
   * text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Entry point for parsing a response: Data(it) reads profile, Profile's invoke reads its
   * children, and so on down to the gRecentPerformance fragment.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both variables are put on each call, so the server receives defaults when the caller passed
   * none. For example, ProfileQuery(limit = 10) sends limit 10 together with the default after
   * value.
   */
  override fun variables(): Operation.Variables {
    val variablesBuilder = ProfileQuery_Variables()
    variablesBuilder.put("limit", limit)
    variablesBuilder.put("after", after)

    return variablesBuilder.build()
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type of this query, so the parsed value is returned as it
   * is.
   */
  override fun wrapData(data: ProfileQuery.Data?): ProfileQuery.Data? = data

  companion object {
    private val OPERATION_ID: String =
        "10a368b124f49f8ff7c8c2e60985557319a093c64bd26aeaeab2a1292b903017"

    /**
     * ${'$'} puts a literal dollar sign into the raw string so that $limit and $after are not
     * taken as Kotlin templates, and trimMargin strips everything up to each leading bar. Every
     * fragment reachable from gRecentPerformance, including gMatchCard, gResultCard, gMatchFormat
     * and paginationInfo, is defined in this text so that each spread can be resolved. The
     * selections must stay in step with the fields the readers above expect.
     */
    val QUERY_DOCUMENT: String = """
      |query ProfileQuery(${'$'}limit: Int!, ${'$'}after: String!) {
      |  profile {
      |    __typename
      |    superApp {
      |      __typename
      |      name
      |      profileImage
      |      superPower
      |      totalContests
      |      garnerWinContests
      |      superContests
      |      pointsEarned
      |    }
      |    recentPerformance {
      |      __typename
      |      recentMatches(limit: ${'$'}limit, after: ${'$'}after) {
      |        __typename
      |        ...gRecentPerformance
      |      }
      |    }
      |  }
      |}
      |fragment paginationInfo on Pagination {
      |  __typename
      |  after
      |  before
      |  hasMore
      |}
      |fragment gRecentPerformance on PaginatedRecentMatches {
      |  __typename
      |  items {
      |    __typename
      |    ...gMatchCard
      |  }
      |  pagination {
      |    __typename
      |    ...paginationInfo
      |  }
      |}
      |fragment gMatchCard on Match {
      |  __typename
      |  id
      |  status
      |  title
      |  shortTitle
      |  matchType
      |  tourType
      |  season
      |  serie {
      |    __typename
      |    name
      |  }
      |  ...gResultCard
      |  formats {
      |    __typename
      |    ...gMatchFormat
      |  }
      |  teams {
      |    __typename
      |    name
      |    shortName
      |    matchTeamId
      |    teamId
      |    isBatting
      |    assetLightPortrait {
      |      __typename
      |      src
      |    }
      |    assetLightLandscape {
      |      __typename
      |      src
      |    }
      |    assetDarkPortrait {
      |      __typename
      |      src
      |    }
      |    assetDarkLandscape {
      |      __typename
      |      src
      |    }
      |  }
      |  poolMetaData {
      |    __typename
      |    totalPrizePool {
      |      __typename
      |      primary
      |      run
      |      secondary
      |    }
      |    maxWinners
      |  }
      |  subStatus
      |  startDate
      |  endDate
      |  isDLFCreated
      |  defSettings {
      |    __typename
      |    duration
      |    squadSize
      |    auction
      |    startTime
      |    deadline
      |    gameTypes
      |  }
      |  notAllowedTeams {
      |    __typename
      |    name
      |    shortName
      |    matchTeamId
      |    teamId
      |    isBatting
      |    assetLightPortrait {
      |      __typename
      |      src
      |    }
      |    assetLightLandscape {
      |      __typename
      |      src
      |    }
      |    assetDarkPortrait {
      |      __typename
      |      src
      |    }
      |    assetDarkLandscape {
      |      __typename
      |      src
      |    }
      |  }
      |  assetLightPortrait {
      |    __typename
      |    src
      |  }
      |  assetLightLandscape {
      |    __typename
      |    src
      |  }
      |  assetDarkPortrait {
      |    __typename
      |    src
      |  }
      |  assetDarkLandscape {
      |    __typename
      |    src
      |  }
      |  scoreCardDetails {
      |    __typename
      |    detailedScoreCard {
      |      __typename
      |      kind
      |    }
      |  }
      |}
      |fragment gResultCard on Match {
      |  __typename
      |  status
      |  statusText
      |  lineups {
      |    __typename
      |    status
      |  }
      |}
      |fragment gMatchFormat on MatchFormat {
      |  __typename
      |  matchFormat
      |  isDisabled
      |  currentStatus {
      |    __typename
      |    status
      |    text
      |  }
      |}
      """.trimMargin()

    /**
     * An anonymous OperationName whose name() returns the same string as the operation name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileQuery"
    }
  }
}
