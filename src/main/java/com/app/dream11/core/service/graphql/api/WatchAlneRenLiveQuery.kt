/*
 * Describes one GraphQL query for the Apollo client, combining two root fields: a video-player
 * link for a match and that match's status. A query instance holds the site, match id and optional
 * video flag and turns them into request variables. The companion object supplies the query text,
 * the operation name and the operation id. A response goes from parse through
 * SimpleOperationResponseParser into the response mapper, which yields Data. Data's reader reads
 * the two root objects, and each nested type reads its own fields. Every nested type pairs a
 * positional RESPONSE_FIELDS array with an invoke that reads by those positions and a marshaller
 * that writes them back in the same order, so all three must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import kotlin.jvm.Transient

/**
 * The three constructor properties are the only state, so data-class equality compares site,
 * matchId and isVideoEnabled, and two queries for the same match and flag are equal.
 * isVideoEnabled defaults to Input.absent(), which leaves the flag out of the variables so that
 * the query document's own default of false applies.
 */
data class WatchAlneRenLiveQuery(
    val site: String,
    val matchId: Int,
    val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so the id is the same for every instance whatever its
   * variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text built once in the companion, so instances share it rather than
   * rebuilding it.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the variables object below, created once per query instance; its map is rebuilt on
   * each valueMap call from the constructor values.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo uses this mapper to turn a reader over the response's data object into a Data; a new
   * mapper object is created on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      WatchAlneRenLiveQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The response and result types are both Data, so the parsed value, or null when the response
   * has no data, passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Base parse path that the other three overloads all end in: SimpleOperationResponseParser reads
   * the JSON body using this query and the given scalar adapters, and an IOException from the
   * source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so parsing follows the
   * same path as the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapters argument differ only in using ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text and does not rely on a persisted id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers choose persisted-query behaviour. The two booleans go to the composer in the
   * order declared here, so swapping them at a call site silently changes the request.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?> ()
      result["site"] = site
      result["matchId"] = matchId
      // An absent input leaves out the key entirely, so the server applies the document's default
      // of false. A defined Input that carries null still adds the key, with a null value. For
      // example, WatchAlneRenLiveQuery("x", 7) gives {site=x, matchId=7}, while also passing
      // Input.fromNullable(true) adds isVideoEnabled=true.
      if (isVideoEnabled.defined) {
        result["isVideoEnabled"] = isVideoEnabled.value
      }
      return result
    }

    // Passes the outer query instance rather than this Variables object, so the marshaller reads
    // the constructor properties directly.
    override fun marshaller(): InputFieldMarshaller =
        WatchAlneRenLiveQueryVariablesMarshallerInlinedInvokeClosure1x1(this@WatchAlneRenLiveQuery)
  }

  /**
   * Root of the result. Both properties are nullable because both root fields are optional in
   * RESPONSE_FIELDS, so a null object in the response yields null here rather than failing the
   * parse.
   */
  data class Data(
    val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?,
    val match: Match?
  ) : Operation.Data {
    /**
     * Writes the fields in RESPONSE_FIELDS order; a null child is written as a null object for its
     * field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], alneRenVideoPlayerLive?.marshaller())
      writer.writeObject(Data.RESPONSE_FIELDS[1], match?.marshaller())
    }

    companion object {
      /**
       * responseName is the JSON key read from the response and fieldName is the server field, so
       * the first entry maps the alias alneRenVideoPlayerLive onto fcVideoPlayerLink. Both
       * argument maps refer to the matchId variable, so one match id drives both root fields.
       * These entries must agree with the call sites in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "alneRenVideoPlayerLive",
              fieldName = "fcVideoPlayerLink",
              arguments = mapOf("matchId" to mapOf("kind" to "Variable", "variableName" to "matchId")),
              optional = true,
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "match",
              fieldName = "match",
              arguments = mapOf("site" to mapOf("kind" to "Variable", "variableName" to "site"),
                  "id" to mapOf("kind" to "Variable", "variableName" to "matchId")),
              optional = true,
              conditions = null
          )
      )

      /**
       * Reads the two root objects by position and hands readObject a nested reader for each; a
       * null object in the response becomes a null property here.
       */
      operator fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Data = reader.run {
        val alneRenVideoPlayerLive = readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[0],
            WatchAlneRenLiveQueryDataCompanionInvokeAlneRenVideoPlayerLiveClosure1x1)
        val match = readObject<Match>(RESPONSE_FIELDS[1],
            WatchAlneRenLiveQueryDataCompanionInvokeMatchClosure1x1)
        Data(
            alneRenVideoPlayerLive = alneRenVideoPlayerLive,
            match = match
        )
      }

      /**
       * Returns a new mapper for Data on each call, for callers that map Data on its own.
       */
      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.Data> =
          WatchAlneRenLiveQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Payload of the aliased video-player link. The __typename default is used only when the object
   * is built directly; when it is read from a response, the server's value is used.
   * urlForFullScreen and bannerUrl come back null whenever isVideoEnabled was false or absent,
   * because the server leaves them out.
   */
  data class AlneRenVideoPlayerLive(
    val __typename: String = "VideoPlayerLink",
    val icon: String?,
    val text: String?,
    val url: String?,
    val urlForFullScreen: String?,
    val bannerUrl: String?,
    val isUserEntitled: Boolean,
    val fcPaymentUrl: String?,
    val fcMatchId: Int?,
    val unclaimedSubscription: UnclaimedSubscription?,
    val watchNowPayLater: WatchNowPayLater?,
    val entToken: String?
  ) {
    /**
     * Writes all twelve fields in the same index order that the reader uses; nested objects go
     * through their own marshaller, or are written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[0], this@AlneRenVideoPlayerLive.__typename)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[1], this@AlneRenVideoPlayerLive.icon)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[2], this@AlneRenVideoPlayerLive.text)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[3], this@AlneRenVideoPlayerLive.url)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[4], this@AlneRenVideoPlayerLive.urlForFullScreen)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[5], this@AlneRenVideoPlayerLive.bannerUrl)
      writer.writeBoolean(AlneRenVideoPlayerLive.RESPONSE_FIELDS[6], this@AlneRenVideoPlayerLive.isUserEntitled)
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[7], this@AlneRenVideoPlayerLive.fcPaymentUrl)
      writer.writeInt(AlneRenVideoPlayerLive.RESPONSE_FIELDS[8], this@AlneRenVideoPlayerLive.fcMatchId)
      writer.writeObject(AlneRenVideoPlayerLive.RESPONSE_FIELDS[9], unclaimedSubscription?.marshaller())
      writer.writeObject(AlneRenVideoPlayerLive.RESPONSE_FIELDS[10], watchNowPayLater?.marshaller())
      writer.writeString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[11], this@AlneRenVideoPlayerLive.entToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "icon",
              fieldName = "icon",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "text",
              fieldName = "text",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "url",
              fieldName = "url",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "urlForFullScreen",
              fieldName = "urlForFullScreen",
              arguments = null,
              optional = true,
              conditions = listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))
          ),
          ResponseField.forString(
              responseName = "bannerUrl",
              fieldName = "bannerUrl",
              arguments = null,
              optional = true,
              conditions = listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))
          ),
          ResponseField.forBoolean(
              responseName = "isUserEntitled",
              fieldName = "isUserEntitled",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "fcPaymentUrl",
              fieldName = "fcPaymentUrl",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forInt(
              responseName = "fcMatchId",
              fieldName = "fcMatchId",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "unclaimedSubscription",
              fieldName = "unclaimedSubscription",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "watchNowPayLater",
              fieldName = "watchNowPayLater",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "entToken",
              fieldName = "entToken",
              arguments = null,
              optional = true,
              conditions = null
          )
      )

      /**
       * Reads each field by its index in RESPONSE_FIELDS, in array order, and then builds the
       * object.
       */
      operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive = reader.run {
        // This field is not optional, so a missing or null __typename throws NullPointerException
        // here and fails the whole parse.
        val __typename = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[0])!!
        val icon = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[1])
        val text = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[2])
        val url = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[3])
        val urlForFullScreen = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[4])
        val bannerUrl = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[5])
        // isUserEntitled is the only required field here besides __typename. A null value throws
        // here rather than defaulting to false.
        val isUserEntitled = readBoolean(AlneRenVideoPlayerLive.RESPONSE_FIELDS[6])!!
        val fcPaymentUrl = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[7])
        val fcMatchId = readInt(AlneRenVideoPlayerLive.RESPONSE_FIELDS[8])
        // Nested objects are read through reader closures passed to readObject, and an absent
        // object leaves its property null.
        val unclaimedSubscription = readObject<UnclaimedSubscription>(AlneRenVideoPlayerLive.RESPONSE_FIELDS[9],
            WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeUnclaimedSubscriptionClosure1x1)
        val watchNowPayLater = readObject<WatchNowPayLater>(AlneRenVideoPlayerLive.RESPONSE_FIELDS[10],
            WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeWatchNowPayLaterClosure1x1)
        val entToken = readString(AlneRenVideoPlayerLive.RESPONSE_FIELDS[11])
        AlneRenVideoPlayerLive(
            __typename = __typename,
            icon = icon,
            text = text,
            url = url,
            urlForFullScreen = urlForFullScreen,
            bannerUrl = bannerUrl,
            isUserEntitled = isUserEntitled,
            fcPaymentUrl = fcPaymentUrl,
            fcMatchId = fcMatchId,
            unclaimedSubscription = unclaimedSubscription,
            watchNowPayLater = watchNowPayLater,
            entToken = entToken
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> =
          WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Subscription block with a required id and a required image list. The list may be empty, but
   * neither the list nor any element may be null.
   */
  data class UnclaimedSubscription(
    val __typename: String = "Subscription",
    val id: Int,
    val imageUrl: List<ImageUrl>,
    val reason: String?,
    val titleText: String?,
    val ctaText: String?,
    val closeCtaText: String?
  ) {
    /**
     * Writes the fields in index order; the image list is written element by element through the
     * closure object passed to writeList.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(UnclaimedSubscription.RESPONSE_FIELDS[0], this@UnclaimedSubscription.__typename)
      writer.writeInt(UnclaimedSubscription.RESPONSE_FIELDS[1], this@UnclaimedSubscription.id)
      writer.writeList(UnclaimedSubscription.RESPONSE_FIELDS[2], this@UnclaimedSubscription.imageUrl,
          WatchAlneRenLiveQueryUnclaimedSubscriptionMarshallerClosure1x1)
      writer.writeString(UnclaimedSubscription.RESPONSE_FIELDS[3], this@UnclaimedSubscription.reason)
      writer.writeString(UnclaimedSubscription.RESPONSE_FIELDS[4], this@UnclaimedSubscription.titleText)
      writer.writeString(UnclaimedSubscription.RESPONSE_FIELDS[5], this@UnclaimedSubscription.ctaText)
      writer.writeString(UnclaimedSubscription.RESPONSE_FIELDS[6], this@UnclaimedSubscription.closeCtaText)
    }

    companion object {
      /**
       * Same positional contract as the other field arrays: index 1 is the id and index 2 is the
       * list that invoke reads.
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
          ResponseField.forList(
              responseName = "imageUrl",
              fieldName = "imageUrl",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "reason",
              fieldName = "reason",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "titleText",
              fieldName = "titleText",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "ctaText",
              fieldName = "ctaText",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "closeCtaText",
              fieldName = "closeCtaText",
              arguments = null,
              optional = true,
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): UnclaimedSubscription = reader.run {
        val __typename = readString(UnclaimedSubscription.RESPONSE_FIELDS[0])!!
        // A null id throws NullPointerException here, just as a null __typename does on the line
        // above.
        val id = readInt(UnclaimedSubscription.RESPONSE_FIELDS[1])!!
        // readList returns a nullable list of nullable items. The first !! rejects a null list,
        // and map { it!! } rejects any null element, both with NullPointerException. An empty JSON
        // array passes and gives an empty list.
        val imageUrl = readList<ImageUrl>(UnclaimedSubscription.RESPONSE_FIELDS[2],
            WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrlClosure1x1)!!.map { it!! }
        val reason = readString(UnclaimedSubscription.RESPONSE_FIELDS[3])
        val titleText = readString(UnclaimedSubscription.RESPONSE_FIELDS[4])
        val ctaText = readString(UnclaimedSubscription.RESPONSE_FIELDS[5])
        val closeCtaText = readString(UnclaimedSubscription.RESPONSE_FIELDS[6])
        UnclaimedSubscription(
            __typename = __typename,
            id = id,
            imageUrl = imageUrl,
            reason = reason,
            titleText = titleText,
            ctaText = ctaText,
            closeCtaText = closeCtaText
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.UnclaimedSubscription> =
          WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Image entry inside the subscription block, with a required src.
   */
  data class ImageUrl(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(ImageUrl.RESPONSE_FIELDS[0], this@ImageUrl.__typename)
      writer.writeString(ImageUrl.RESPONSE_FIELDS[1], this@ImageUrl.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "src",
              fieldName = "src",
              arguments = null,
              optional = false,
              conditions = null
          )
      )

      /**
       * Both reads use !!, so a null __typename or src throws NullPointerException and fails the
       * enclosing parse.
       */
      operator fun invoke(reader: ResponseReader): ImageUrl = reader.run {
        val __typename = readString(ImageUrl.RESPONSE_FIELDS[0])!!
        val src = readString(ImageUrl.RESPONSE_FIELDS[1])!!
        ImageUrl(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> =
          WatchAlneRenLiveQueryImageUrlCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Pay-later block in which every field except __typename is optional, so a response that holds
   * only the type name still parses.
   */
  data class WatchNowPayLater(
    val __typename: String = "WatchNowPayLater",
    val showWatchNowPayLater: Boolean?,
    val wnplThresholdAmount: Int?,
    val wnplDisplayImg: List<WnplDisplayImg>?,
    val wnplTitleText: String?
  ) {
    /**
     * Writes the optional fields as they are, nulls included; the image list goes through the
     * closure object passed to writeList.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(WatchNowPayLater.RESPONSE_FIELDS[0], this@WatchNowPayLater.__typename)
      writer.writeBoolean(WatchNowPayLater.RESPONSE_FIELDS[1], this@WatchNowPayLater.showWatchNowPayLater)
      writer.writeInt(WatchNowPayLater.RESPONSE_FIELDS[2], this@WatchNowPayLater.wnplThresholdAmount)
      writer.writeList(WatchNowPayLater.RESPONSE_FIELDS[3], this@WatchNowPayLater.wnplDisplayImg,
          WatchAlneRenLiveQueryWatchNowPayLaterMarshallerClosure1x1)
      writer.writeString(WatchNowPayLater.RESPONSE_FIELDS[4], this@WatchNowPayLater.wnplTitleText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forBoolean(
              responseName = "showWatchNowPayLater",
              fieldName = "showWatchNowPayLater",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forInt(
              responseName = "wnplThresholdAmount",
              fieldName = "wnplThresholdAmount",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forList(
              responseName = "wnplDisplayImg",
              fieldName = "wnplDisplayImg",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "wnplTitleText",
              fieldName = "wnplTitleText",
              arguments = null,
              optional = true,
              conditions = null
          )
      )

      operator fun invoke(reader: ResponseReader): WatchNowPayLater = reader.run {
        val __typename = readString(WatchNowPayLater.RESPONSE_FIELDS[0])!!
        val showWatchNowPayLater = readBoolean(WatchNowPayLater.RESPONSE_FIELDS[1])
        val wnplThresholdAmount = readInt(WatchNowPayLater.RESPONSE_FIELDS[2])
        // Unlike the subscription image list, a null list stays null through ?.map, but a null
        // element inside a present list still throws.
        val wnplDisplayImg = readList<WnplDisplayImg>(WatchNowPayLater.RESPONSE_FIELDS[3],
            WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImgClosure1x1)?.map { it!! }
        val wnplTitleText = readString(WatchNowPayLater.RESPONSE_FIELDS[4])
        WatchNowPayLater(
            __typename = __typename,
            showWatchNowPayLater = showWatchNowPayLater,
            wnplThresholdAmount = wnplThresholdAmount,
            wnplDisplayImg = wnplDisplayImg,
            wnplTitleText = wnplTitleText
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> =
          WatchAlneRenLiveQueryWatchNowPayLaterCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same shape as ImageUrl, but a separate type used for the pay-later image list.
   */
  data class WnplDisplayImg(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(WnplDisplayImg.RESPONSE_FIELDS[0], this@WnplDisplayImg.__typename)
      writer.writeString(WnplDisplayImg.RESPONSE_FIELDS[1], this@WnplDisplayImg.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "src",
              fieldName = "src",
              arguments = null,
              optional = false,
              conditions = null
          )
      )

      /**
       * Both reads use !!, so a null __typename or src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): WnplDisplayImg = reader.run {
        val __typename = readString(WnplDisplayImg.RESPONSE_FIELDS[0])!!
        val src = readString(WnplDisplayImg.RESPONSE_FIELDS[1])!!
        WnplDisplayImg(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.WnplDisplayImg> =
          WatchAlneRenLiveQueryWnplDisplayImgCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * status is non-null, so the match object must carry a status string for the parse to succeed.
   */
  data class Match(
    val __typename: String = "Match",
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(Match.RESPONSE_FIELDS[0], this@Match.__typename)
      // The enum is written as its rawValue string, the same form the reader converts back from.
      writer.writeString(Match.RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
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

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(Match.RESPONSE_FIELDS[0])!!
        // Enum fields are read as plain strings and converted with MatchStatus.safeValueOf; a null
        // string throws before any conversion happens.
        val status = readString(Match.RESPONSE_FIELDS[1])!!.let { MatchStatus.Companion.safeValueOf(it) }
        Match(
            __typename = __typename,
            status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchAlneRenLiveQuery.Match> =
          WatchAlneRenLiveQueryMatchCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Fixed identifier string returned by operationId() for every instance, treated as an opaque
     * value.
     */
    const val OPERATION_ID: String = "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"

    /**
     * trimMargin strips each line up to and including its leading pipe. ${'$'} produces a literal
     * dollar sign inside the raw string, where a bare $ would start a template.
     * QueryDocumentMinifier.minify then compacts the text once, when the companion loads. The
     * isVideoEnabled default of false declared here is what applies when the variables map leaves
     * out that key.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query watchAlneRenLiveQuery(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}isVideoEnabled : Boolean = false) {
        |  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: ${'$'}matchId) {
        |    __typename
        |    icon
        |    text
        |    url
        |    urlForFullScreen @include(if: ${'$'}isVideoEnabled)
        |    bannerUrl @include(if: ${'$'}isVideoEnabled)
        |    isUserEntitled
        |    fcPaymentUrl
        |    fcMatchId
        |    unclaimedSubscription {
        |      __typename
        |      id
        |      imageUrl {
        |        __typename
        |        src
        |      }
        |      reason
        |      titleText
        |      ctaText
        |      closeCtaText
        |    }
        |    watchNowPayLater {
        |      __typename
        |      showWatchNowPayLater
        |      wnplThresholdAmount
        |      wnplDisplayImg {
        |        __typename
        |        src
        |      }
        |      wnplTitleText
        |    }
        |    entToken
        |  }
        |  match(site: ${'$'}site, id: ${'$'}matchId) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name reported by name() matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "watchAlneRenLiveQuery"
    }
  }
}
