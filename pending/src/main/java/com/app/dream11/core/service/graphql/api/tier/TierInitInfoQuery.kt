package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import o.MotionEventCompat
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onFastForward
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.setMarginEnd
import o.setPlaybackToRemote
import o.setRatingType
import o.setRegistrationCallback
import o.stopNestedScroll
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The single variable isCbFlowEnabled decides whether the two optional CurrentTier fields are
 * requested at all.
 */
data class TierInitInfoQuery (val isCbFlowEnabled:kotlin.Boolean) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, setRegistrationCallback.values> {
  @Transient

  private val variables:setRegistrationCallback.values = object : setRegistrationCallback.values() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    override fun marshaller(): onFastForward = TierInitInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(this@TierInitInfoQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.values = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = TierInitInfoQueryResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> = onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)

    /**
     * The ByteString overloads wrap the bytes in a fresh Buffer and delegate, so every parse path
     * ends in the BufferedSource variant.
     */
    @Throws(IOException::class)
    fun parse(byteString: okio.ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters the default scalar adapters are used, which is enough since this
     * query declares no custom scalars.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource): setRatingType<Data> = parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)

    @Throws(IOException::class)
    fun parse(byteString: okio.ByteString): setRatingType<Data> = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): okio.ByteString = onCustomAction.values(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): okio.ByteString = onCustomAction.values(this, false, true, handleMediaPlayPauseIfPendingOnHandler.`$values`)

    /**
     * autoPersistQueries and withQueryDocument choose between sending the full document, the
     * operation id, or both; the no-argument overloads always send the document without
     * persistence.
     */
    override fun composeRequestBody(
      autoPersistQueries: kotlin.Boolean,
      withQueryDocument: kotlin.Boolean,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
    ): okio.ByteString = onCustomAction.values(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data): Data = data

  // The flag hashes to 1 or 0
  override fun hashCode(): Int = if (isCbFlowEnabled) 1 else 0

  data class Data(public val me: Me) : setRegistrationCallback.InstrumentAction {
    override fun marshaller(): onPlay = onPlay { writer ->
        writer.valueOf(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(ResponseField.values.`TemplateStorageManager$storage$2`("me", "me", null, false, null))

      /**
       * me is required by the schema, so a null here throws instead of building Data without a
       * user.
       */
      operator fun invoke(reader: onPlayFromSearch): Data {
        return Data(
          reader.values<Me>(RESPONSE_FIELDS[0], TierInitInfoQueryDataCompanionInvokeMeClosure1x1)!!)
      }

      fun Mapper(): onPlayFromUri<Data> = TierInitInfoQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Me(
    public val __typename: String = "User",
    public val myTier: MyTier
  ) {
    fun marshaller(): onPlay = onPlay { writer ->
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.valueOf(RESPONSE_FIELDS[1], myTier.marshaller())
    }

    companion object {
      /**
       * The arguments here mirror the literal arguments on myTier in the query text (progress not
       * required, state change required); changing one without the other makes cached and fetched
       * results disagree.
       */
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.values.invoke("__typename", "__typename", null, false, null),
        ResponseField.values.`TemplateStorageManager$storage$2`(
          "myTier",
          "myTier",
          stopNestedScroll.valueOf(setMarginEnd.Instrument(
            "isProgressRequired",
            "false"),
            setMarginEnd.Instrument("isStateChangeRequired", "true")),
          false,
          null
        )
      )

      /**
       * __typename and myTier are declared non-nullable here, so a null from the reader throws at
       * the !! rather than producing a partial Me.
       */
      operator fun invoke(reader: onPlayFromSearch): Me {
        return Me(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          myTier = reader.values<MyTier>(RESPONSE_FIELDS[1], TierInitInfoQueryMeCompanionInvokeMyTierClosure1x1)!!)
      }

      fun Mapper(): onPlayFromUri<Me> = TierInitInfoQueryMeCompanionMapperInlinedInvokeClosure()
    }
  }

  data class MyTier(
    public val __typename: String = "MyTier",
    public val tierStateChange: TierStateChangeEnum?,
    public val currentTier: CurrentTier?,
    public val nextTier: NextTier?
  ) {
    /**
     * Nullable children are written as null rather than skipped, so the written record keeps the
     * same field set that was read.
     */
    fun marshaller(): onPlay = onPlay { writer ->
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
        writer.valueOf(RESPONSE_FIELDS[2], currentTier?.marshaller())
        writer.valueOf(RESPONSE_FIELDS[3], nextTier?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.values.invoke("__typename", "__typename", null, false, null),
        ResponseField.values.`$values`("tierStateChange", "tierStateChange", null, true, null),
        ResponseField.values.`TemplateStorageManager$storage$2`("currentTier", "currentTier", null, true, null),
        ResponseField.values.`TemplateStorageManager$storage$2`("nextTier", "nextTier", null, true, null)
      )

      /**
       * An unknown tierStateChange string goes through safeValueOf instead of failing the parse,
       * and a missing one stays null.
       */
      operator fun invoke(reader: onPlayFromSearch): MyTier {
        return MyTier(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          tierStateChange = reader.Instrument(RESPONSE_FIELDS[1])?.let {
              TierStateChangeEnum.Companion.safeValueOf(it) },
          currentTier = reader.values<CurrentTier>(RESPONSE_FIELDS[2], TierInitInfoQueryMyTierCompanionInvokeCurrentTierClosure1x1),
          nextTier = reader.values<NextTier>(RESPONSE_FIELDS[3], TierInitInfoQueryMyTierCompanionInvokeNextTierClosure1x1))
      }

      fun Mapper(): onPlayFromUri<MyTier> = TierInitInfoQueryMyTierCompanionMapperInlinedInvokeClosure()
    }
  }

  data class CurrentTier(
    public val __typename: String = "TierDetails",
    public val name: String,
    public val id: kotlin.Int,
    public val rank: kotlin.Int,
    public val paletteCode: String?,
    public val assets: Assets,
    public val isAllBenefitsClaimed: kotlin.Boolean?,
    public val numOfBenefitsInCurrentLevel: kotlin.Int?
  ) {
    fun marshaller(): onPlay = onPlay { writer ->
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], name)
        writer.InstrumentAction(RESPONSE_FIELDS[2], id)
        writer.InstrumentAction(RESPONSE_FIELDS[3], rank)
        writer.`$values`(RESPONSE_FIELDS[4], paletteCode)
        writer.valueOf(RESPONSE_FIELDS[5], assets.marshaller())
        writer.Instrument(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
        writer.InstrumentAction(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
    }

    /**
     * The last two entries carry an include condition on isCbFlowEnabled, so when the flag is
     * false the server omits them and they parse as null; keep them nullable.
     */
    companion object {
      // The last two fields are only requested when isCbFlowEnabled is true
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.values.invoke("__typename", "__typename", null, false, null),
        ResponseField.values.invoke("name", "name", null, false, null),
        ResponseField.values.valueOf("id", "id", null, false, null),
        ResponseField.values.valueOf("rank", "rank", null, false, null),
        ResponseField.values.invoke("paletteCode", "paletteCode", null, true, null),
        ResponseField.values.`TemplateStorageManager$storage$2`("assets", "assets", null, false, null),
        ResponseField.values.InstrumentAction(
          "isAllBenefitsClaimed",
          "isAllBenefitsClaimed",
          null,
          true,
          MotionEventCompat.`$values`(ResponseField.valueOf.Instrument.`$values`("isCbFlowEnabled",
            false))
        ),
        ResponseField.values.valueOf("numOfBenefitsInCurrentLevel",
          "numOfBenefitsInCurrentLevel",
          null,
          true,
          MotionEventCompat.`$values`(ResponseField.valueOf.Instrument.`$values`("isCbFlowEnabled",
            false)))
      )

      /**
       * Fields are read by index, so each position must match the order in RESPONSE_FIELDS and in
       * the query text; reordering one side alone reads the wrong field.
       */
      operator fun invoke(reader: onPlayFromSearch): CurrentTier {
        return CurrentTier(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          name = reader.Instrument(RESPONSE_FIELDS[1])!!,
          id = reader.InstrumentAction(RESPONSE_FIELDS[2])!!.toInt(),
          rank = reader.InstrumentAction(RESPONSE_FIELDS[3])!!.toInt(),
          paletteCode = reader.Instrument(RESPONSE_FIELDS[4]),
          assets = reader.values<Assets>(RESPONSE_FIELDS[5], TierInitInfoQueryCurrentTierCompanionInvokeAssetsClosure1x1)!!,
          isAllBenefitsClaimed = reader.valueOf(RESPONSE_FIELDS[6]),
          numOfBenefitsInCurrentLevel = reader.InstrumentAction(RESPONSE_FIELDS[7]))
      }

      fun Mapper(): onPlayFromUri<CurrentTier> = TierInitInfoQueryCurrentTierCompanionMapperInlinedInvokeClosure()
    }
  }

  data class NextTier(
    public val __typename: String = "TierMiniDetail",
    public val name: String,
    public val id: kotlin.Int
  ) {
    fun marshaller(): onPlay = onPlay { writer ->
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], name)
        writer.InstrumentAction(RESPONSE_FIELDS[2], id)
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.values.invoke("__typename", "__typename", null, false, null),
        ResponseField.values.invoke("name", "name", null, false, null),
        ResponseField.values.valueOf("id", "id", null, false, null)
      )

      /**
       * NextTier has no nullable fields, but the whole object may be absent, which MyTier reads as
       * null.
       */
      operator fun invoke(reader: onPlayFromSearch): NextTier {
        return NextTier(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          name = reader.Instrument(RESPONSE_FIELDS[1])!!,
          id = reader.InstrumentAction(RESPONSE_FIELDS[2])!!.toInt())
      }

      fun Mapper(): onPlayFromUri<NextTier> = TierInitInfoQueryNextTierCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Assets(
    public val __typename: String = "TierAssets",
    public val upgradeImgUrl: String?,
    public val downgradeImgUrl: String?,
    public val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): onPlay = onPlay { writer ->
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], upgradeImgUrl)
        writer.`$values`(RESPONSE_FIELDS[2], downgradeImgUrl)
        writer.`$values`(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.values.invoke("__typename", "__typename", null, false, null),
        ResponseField.values.invoke("upgradeImgUrl", "upgradeImgUrl", null, true, null),
        ResponseField.values.invoke("downgradeImgUrl", "downgradeImgUrl", null, true, null),
        ResponseField.values.invoke("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      /**
       * Only __typename is required here; every image URL may be null and callers must handle a
       * missing image.
       */
      operator fun invoke(reader: onPlayFromSearch): Assets {
        return Assets(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          upgradeImgUrl = reader.Instrument(RESPONSE_FIELDS[1]),
          downgradeImgUrl = reader.Instrument(RESPONSE_FIELDS[2]),
          unlockBenefitsImgUrl = reader.Instrument(RESPONSE_FIELDS[3]))
      }

      fun Mapper(): onPlayFromUri<Assets> = TierInitInfoQueryAssetsCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * The document must stay in step with RESPONSE_FIELDS of every nested type and with
     * OPERATION_ID, which identifies this exact text when only the id is sent.
     */
    val QUERY_DOCUMENT: String = onPrepare.values("""
        |query TierInitInfoQuery(${'$'}isCbFlowEnabled: Boolean!) {
        |  me {
        |    __typename
        |    myTier(isProgressRequired: false, isStateChangeRequired: true) {
        |      __typename
        |      tierStateChange
        |      currentTier {
        |        __typename
        |        name
        |        id
        |        rank
        |        paletteCode
        |        assets {
        |          __typename
        |          upgradeImgUrl
        |          downgradeImgUrl
        |          unlockBenefitsImgUrl
        |        }
        |        isAllBenefitsClaimed @include(if: ${'$'}isCbFlowEnabled)
        |        numOfBenefitsInCurrentLevel @include(if: ${'$'}isCbFlowEnabled)
        |      }
        |      nextTier {
        |        __typename
        |        name
        |        id
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
      override fun name(): String = "TierInitInfoQuery"
    }
  }
}
