package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters as handleMediaPlayPauseIfPendingOnHandler
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as onCustomAction
import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as onPrepare
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as onPrepareFromSearch
import com.apollographql.apollo.api.OperationName as setPlaybackToRemote
import com.apollographql.apollo.api.Input as setQueueTitle
import com.apollographql.apollo.api.Response as setRatingType
import com.apollographql.apollo.api.Operation as setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ShmeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val excludedTourIdsForPromotionalTourMatches: setQueueTitle<List<Int>> = setQueueTitle.absent(),
    val filterValues: setQueueTitle<List<FilterValues>> = setQueueTitle.absent(),
    val filterFetch: setQueueTitle<Boolean> = setQueueTitle.absent(),
    val personalizedVariant: setQueueTitle<String> = setQueueTitle.absent(),
    val matchSection: MatchSection,
    val page: Int,
    val showCustomMatches: setQueueTitle<Boolean> = setQueueTitle.absent(),
    val shouldShowMarqueePlayers: setQueueTitle<Boolean> = setQueueTitle.absent(),
    val pageSize: setQueueTitle<Int> = setQueueTitle.absent(),
    val excludedTourIdsForSuggestedTourMatches: setQueueTitle<List<Int>> = setQueueTitle.absent(),
    val shouldShowSuggestedTours: setQueueTitle<Boolean> = setQueueTitle.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, setRegistrationCallback.Variables> {

  /**
   * The server can use this fixed hash to identify the operation when the request body is built
   * with autoPersistQueries set to true. It must be regenerated whenever QUERY_DOCUMENT changes,
   * otherwise the hash and the text describe different operations.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  /**
   * This always sends the full query document and never relies on a persisted query. Use the
   * three-argument overload to send only the hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
      onCustomAction.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      onCustomAction.compose(this, false, true, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onCustomAction.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      setRatingType<Data> = onPrepareFromSearch.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can handle
   * ByteString input too.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      setRatingType<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): setRatingType<Data> =
      parse(source, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): setRatingType<Data> =
      parse(byteString, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  /**
   * Data and the wrapped type are the same here, so the parsed value is passed through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): setRegistrationCallback.Variables = variables

  override fun responseFieldMapper(): onPlayFromUri<Data> =
      ShmeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure()

  @Transient
  private val variables: setRegistrationCallback.Variables = object : setRegistrationCallback.Variables() {
    // Optional inputs are only put into the map when they are defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>().apply {
      // Required inputs (slug, wlsId, pageCount, matchSection, page) are written every time
      // because the query declares them non-null.
      this["slug"] = slug
      this["wlsId"] = wlsId
      // pageCount feeds the page argument of the matches field, while the separate page input
      // below feeds customMatches. The two lists page independently.
      this["pageCount"] = pageCount
      // This one list is passed as excludeTourIds to both matches and customMatches. It does not
      // affect suggestedTours, which takes excludedTourIdsForSuggestedTourMatches instead.
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        this["excludedTourIdsForPromotionalTourMatches"] =
        	excludedTourIdsForPromotionalTourMatches.value
      }
      if (filterValues.defined) {
        this["filterValues"] = filterValues.value
      }
      // Under GraphQL rules an omitted variable takes its declared default. Leaving filterFetch
      // out therefore means true, so the filter block is fetched. Putting the key in with an
      // explicit null does not fall back to that default.
      if (filterFetch.defined) {
        this["filterFetch"] = filterFetch.value
      }
      if (personalizedVariant.defined) {
        this["personalizedVariant"] = personalizedVariant.value
      }
      this["matchSection"] = matchSection
      this["page"] = page
      // When omitted, showCustomMatches, shouldShowMarqueePlayers and shouldShowSuggestedTours
      // default to false in the query. Their blocks are then skipped by @include, and the matching
      // parts of Data come back absent.
      if (showCustomMatches.defined) {
        this["showCustomMatches"] = showCustomMatches.value
      }
      if (shouldShowMarqueePlayers.defined) {
        this["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
      }
      // If pageSize is omitted, the declared default of null reaches the matches field, so the
      // server picks the size.
      if (pageSize.defined) {
        this["pageSize"] = pageSize.value
      }
      if (excludedTourIdsForSuggestedTourMatches.defined) {
        this["excludedTourIdsForSuggestedTourMatches"] =
        	excludedTourIdsForSuggestedTourMatches.value
      }
      if (shouldShowSuggestedTours.defined) {
        this["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
      }
    }

    // The marshaller receives the outer query instead of this map. Any change to how variables are
    // written must therefore be kept consistent in both places.
    override fun marshaller(): onFastForward =
        ShmeUpcomingMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ShmeUpcomingMatchesQuery)
  }

  companion object {
    /**
     * This must stay in step with QUERY_DOCUMENT. Editing the query text without regenerating this
     * value breaks persisted-query lookups.
     */
    const val OPERATION_ID: String =
        "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

    /**
     * Any variable added here also needs a constructor property and a valueMap entry. A variable
     * declared with ! must always be put into the map.
     */
    val QUERY_DOCUMENT: String = onPrepare.minify("query ShmeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$excludedTourIdsForPromotionalTourMatches: [Int!], \$filterValues: [FilterValues!] = null, \$filterFetch: Boolean = true, \$personalizedVariant: String = null, \$matchSection: MatchSection!, \$page: Int!, \$showCustomMatches: Boolean = false, \$shouldShowMarqueePlayers: Boolean = false, \$pageSize: Int = null, \$excludedTourIdsForSuggestedTourMatches: [Int!], \$shouldShowSuggestedTours: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    name\n    filter(wlsId: \$wlsId) @include(if: \$filterFetch) {\n      __typename\n      id\n      name\n      hasOptions\n      filterOptions {\n        __typename\n        id\n        name\n      }\n    }\n    matches: matches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, page: \$pageCount, statuses: [NOT_STARTED, UP_COMING], filters: \$filterValues, personalizedVariant: \$personalizedVariant, pageSize: \$pageSize) {\n      __typename\n      edges {\n        __typename\n        marqueePlayers @include(if: \$shouldShowMarqueePlayers) {\n          __typename\n          players {\n            __typename\n            name\n            nameInitial\n            image\n          }\n          tooltipText\n        }\n        id\n        name\n        startTime\n        matchDetail\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        nextPage\n      }\n    }\n    customMatches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, matchSection: \$matchSection, page: \$page) @include(if: \$showCustomMatches) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        matchDetail\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n        foryouContests {\n          __typename\n          id\n          name\n          description\n          totalContestCount\n          displayContestCount\n          displayContests {\n            __typename\n            _id\n            isInfiniteEntry\n            currentPrizeDisplayText\n            isBulkJoinEnabled\n            contestType\n            contestName\n            numberOfWinners\n            prizeAmount {\n              __typename\n              amount\n              code\n              symbol\n            }\n            winnerBreakup {\n              __typename\n              amount {\n                __typename\n                amount\n                code\n                symbol\n              }\n              endRank\n              prizeDisplayText\n              startRank\n              winnerPercent\n            }\n            currentPrizeAmount {\n              __typename\n              amount\n              symbol\n              code\n            }\n            hasJoined\n            contestSize\n            currentSize\n            entryFee {\n              __typename\n              amount\n              code\n              symbol\n            }\n            id\n            isFreeEntry\n            site\n            contestCategory\n            teamName\n            prizeDisplayText\n            behaviour\n            isPartnerContest\n            effectiveEntryFee {\n              __typename\n              amount\n              code\n              symbol\n            }\n            winnerPercent\n            inviteCode\n            explanation\n            joinedTeamsCount\n            maxAllowedTeams\n            isMultipleEntry\n            isGuaranteed\n            match {\n              __typename\n              id\n              status\n              name\n              startTime\n              isFantasyLiveMatchAvailable\n              isFantasyCommentaryAvailable\n            }\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        nextPage\n      }\n    }\n    suggestedTours(excludedTourIdsForSuggestedTourMatches: \$excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: \$wlsId) @include(if: \$shouldShowSuggestedTours) {\n      __typename\n      tours {\n        __typename\n        tourInfo {\n          __typename\n          id\n          name\n          slug\n          tourTag {\n            __typename\n            tag\n            icon\n          }\n        }\n        matches {\n          __typename\n          id\n          name\n          startTime\n          matchDetail\n          contestSummary {\n            __typename\n            tag\n            amountInWords\n            isGuaranteedPlus\n          }\n          status\n          lineupStatus\n          isFantasyLiveMatchAvailable\n          matchHighlight {\n            __typename\n            text\n            color\n          }\n          squads {\n            __typename\n            squadColorPalette\n            id\n            name\n            shortName\n            flag {\n              __typename\n              src\n            }\n            flagWithName {\n              __typename\n              src\n            }\n            fullName\n          }\n          tour {\n            __typename\n            id\n            name\n            slug\n          }\n          liveBroadcast {\n            __typename\n            artwork {\n              __typename\n              src\n            }\n          }\n          isNotificationSubscribed\n          notificationSubscriptions {\n            __typename\n            name\n            notificationSubscriptionOptions {\n              __typename\n              id\n              type\n              name\n              isSelected\n            }\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * The name returned here must equal the operation name in QUERY_DOCUMENT,
     * "ShmeUpcomingMatches".
     */
    val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

}
