/*
 * Defines the TourPills GraphQL query for the Apollo client. TourPillsQuery holds the request
 * variables, the query text and its identifier, and builds request bodies. A caller supplies the
 * required slug and wlsId plus any optional inputs. The client reads variables() and
 * composeRequestBody() to send the request, then parse() hands the response bytes to
 * SimpleOperationResponseParser with this query. Each nested data class then reads its own level
 * through its companion invoke, from Data down through Site and TourPills to leaves such as Flag
 * and Player. Every nested class indexes one private RESPONSE_FIELDS array by position in both its
 * reader and its marshaller, so the two must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MediaType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * The query and its variable holder. slug and wlsId are plain required values. The other inputs
 * are Input wrappers that default to Input.absent(), so a caller can tell "not given" apart from
 * an explicit null. Because this is a data class, two queries with equal constructor arguments are
 * equal, and the variables object built in the body takes no part in equals or hashCode.
 */
data class TourPillsQuery(
  val slug: String,
  val tourPillsPersonalizationVariant: Input<String?> = Input.absent(),
  val isPreSelected: Input<Boolean?> = Input.absent(),
  val wlsId: Int,
  val shouldShowMarqueePlayers: Input<Boolean?> = Input.absent(),
  val isDreamSaleEnabled: Input<Boolean?> = Input.absent(),
  val slotType: Input<List<SlotTypeFantasy>?> = Input.absent()
) : Query<TourPillsQuery.Data, TourPillsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly set.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // slug is non-null in the query document (String!), so it is always put in the map.
      this["slug"] = this@TourPillsQuery.slug
      // An Input counts as defined when the caller passed any Input.fromNullable or Input.optional
      // value, even one holding null. In that case the key is written with a null value, which
      // sends an explicit null instead of leaving the key out.
      if (this@TourPillsQuery.tourPillsPersonalizationVariant.defined) {
        this["tourPillsPersonalizationVariant"] =
            this@TourPillsQuery.tourPillsPersonalizationVariant.value
      }
      if (this@TourPillsQuery.isPreSelected.defined) {
        this["isPreSelected"] = this@TourPillsQuery.isPreSelected.value
      }
      // wlsId is declared Int! in the document, so it is added unconditionally, next to slug.
      this["wlsId"] = this@TourPillsQuery.wlsId
      // When this key is absent, the server falls back to the document's default of false, so
      // marqueePlayers is not requested unless the caller sets it to true.
      if (this@TourPillsQuery.shouldShowMarqueePlayers.defined) {
        this["shouldShowMarqueePlayers"] = this@TourPillsQuery.shouldShowMarqueePlayers.value
      }
      // When this key is absent, the document default of true applies, so both campaignSlot
      // selections are included unless the caller passes false.
      if (this@TourPillsQuery.isDreamSaleEnabled.defined) {
        this["isDreamSaleEnabled"] = this@TourPillsQuery.isDreamSaleEnabled.value
      }
      // The list is passed through as given. An empty list and an absent value are different: only
      // a defined Input adds the key.
      if (this@TourPillsQuery.slotType.defined) {
        this["slotType"] = this@TourPillsQuery.slotType.value
      }
    }

    // Serialization of the variables is delegated to a separate marshaller built from this query
    // instance. valueMap() and that marshaller have to agree on which keys are sent.
    override fun marshaller(): InputFieldMarshaller =
        TourPillsQueryVariablesMarshallerInlinedInvokeClosure1x1(this@TourPillsQuery)
  }

  /**
   * Returns the minified document text from the companion object. It is the same string for every
   * instance, whatever the variables are.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier for this operation's document. The request body composer can send it in
   * place of, or next to, the full document.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The response type and the wrapped data type are both Data, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A fresh mapper is created on each call. It is the entry point the response parser uses to
   * build Data from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      TourPillsQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The main parse path. The three other overloads below all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new okio Buffer, which is a BufferedSource, and reuses the
   * source-based overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. That only works if the default adapters can handle the custom
   * DATE scalar read for TourPillMatch.startTime.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, the same order as the explicit
   * overload below. The body therefore carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included. Both
   * flags go straight to OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response. site is non-null here, so a response with a null or missing site fails
   * in invoke instead of producing a Data.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    // Writes site back out under the same ResponseField used for reading, so the output keeps the
    // response's shape.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The slug argument is recorded as a reference to the variable named slug, not as a literal.
       * Its value is resolved from the variables at run time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf<String, Any>(
          "slug" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "slug")
        ), false,
        null)
      )

      /**
       * readObject returning null for site triggers the !! and throws a NullPointerException,
       * which aborts parsing of the whole response.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        site = reader.readObject<Site>(RESPONSE_FIELDS[0],
            TourPillsQueryDataCompanionInvokeSiteClosure1x1)!!
      )

      /**
       * A factory for a mapper that reads a Data. It is separate from the query's
       * responseFieldMapper() but returns the same type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = TourPillsQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A campaign media entry under a TourList pill. It has the same fields and the same nullability
   * as CampaignSlot1, which is used under tourPillMatches. Each selection site gets its own class,
   * so changing one does not change the other.
   */
  data class CampaignSlot(
    val __typename: String = "CampaignSlotFantasy",
    val mediaType: MediaType,
    val mediaUrl: String,
    val redirectionType: RedirectionTypes?,
    val redirectionUrl: String?,
    val fallbackImage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums are written as their rawValue strings, the reverse of the safeValueOf conversion in
      // invoke.
      writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
      // Nullable fields are written as null rather than left out, so the key is still present in
      // the marshalled output.
      writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
      writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
    }

    companion object {
      /**
       * The boolean after the arguments marks each field as optional. Here mediaType and mediaUrl
       * are required and the last three may be null. That must match the !! placement in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("mediaType", "mediaType", null, false, null),
        ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
        ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
      )

      /**
       * Each entry in RESPONSE_FIELDS is read by index, and required strings are unwrapped with
       * !!. For example, a response with mediaType null throws before safeValueOf is even called.
       */
      operator fun invoke(reader: ResponseReader): CampaignSlot = CampaignSlot(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mediaType = MediaType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        mediaUrl = reader.readString(RESPONSE_FIELDS[2])!!,
        redirectionType = reader.readString(RESPONSE_FIELDS[3])?.let {
            // Conversion runs only when the string is present. A null redirectionType stays null
            // and never reaches safeValueOf.
            RedirectionTypes.safeValueOf(it)},
        redirectionUrl = reader.readString(RESPONSE_FIELDS[4]),
        fallbackImage = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<CampaignSlot> =
          TourPillsQueryCampaignSlotCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A team in a match. flag is a required list of Flag entries with no null elements, while
   * squadColorPalette and fullName may be absent.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val shortName: String,
    val flag: List<Flag>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
      // The list is written element by element through a separate marshaller closure. The closure
      // has to produce each Flag's own marshaller.
      writer.writeList(RESPONSE_FIELDS[4], flag, TourPillsQuerySquadMarshallerClosure1x1)
      writer.writeString(RESPONSE_FIELDS[5], fullName)
    }

    companion object {
      /**
       * Index 4, the flag list, is optional = false, which matches the double unwrap in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      /**
       * flag goes through two checks: readList(...)!! rejects a missing list, and map { it!! }
       * rejects any null element. For example, a response with flag [null] throws.
       */
      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
        id = reader.readInt(RESPONSE_FIELDS[2])!!,
        shortName = reader.readString(RESPONSE_FIELDS[3])!!,
        flag = reader.readList<Flag>(RESPONSE_FIELDS[4],
            TourPillsQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! },
        fullName = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Squad> = TourPillsQuerySquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Optional marquee data for a match. players keeps both the list and its elements nullable, so a
   * response such as [null, {..}] keeps the null entry in the list.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null players list is passed to writeList as null, so no elements are written.
      writer.writeList(RESPONSE_FIELDS[1], players, TourPillsQueryMarqueePlayersMarshallerClosure1x1)
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * players has no !! or map step. Null elements from the reader are kept as they are.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        players = reader.readList<Player>(RESPONSE_FIELDS[1],
            TourPillsQueryMarqueePlayersCompanionInvokePlayersClosure1x1),
        tooltipText = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> =
          TourPillsQueryMarqueePlayersCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The tour a match belongs to. isBilateral is the only nullable field, and the other four are
   * unwrapped with !! in invoke.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String,
    val isBilateral: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
      // writeBoolean accepts the nullable value directly, so a null isBilateral is written as
      // null.
      writer.writeBoolean(RESPONSE_FIELDS[4], isBilateral)
    }

    companion object {
      /**
       * The field order here is __typename, id, name, slug, isBilateral. The marshaller indices 0
       * to 4 and the invoke indices follow the same order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forBoolean("isBilateral", "isBilateral", null, true, null)
      )

      /**
       * A missing id, name or slug throws through !!. A missing isBilateral becomes null.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        slug = reader.readString(RESPONSE_FIELDS[3])!!,
        isBilateral = reader.readBoolean(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<Tour> = TourPillsQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A single subscription choice inside a NotificationSubscription. All five fields are required,
   * including the boolean isSelected.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      /**
       * Every field is marked optional = false, which is why invoke unwraps each read, the boolean
       * included.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * A null isSelected throws instead of defaulting to false, because readBoolean's result is
       * unwrapped with !!.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
          NotificationSubscriptionOption(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          TourPillsQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One tour pill in tourList. Its __typename defaults to "Tour", the same as the Tour class, but
   * it selects pill display fields such as pillName, lottieUrl and imageUrl, plus an optional
   * campaignSlot list.
   */
  data class TourList(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val pillName: String?,
    val lottieUrl: String?,
    val imageUrl: String?,
    val description: String?,
    val redirectionUrl: String?,
    val campaignSlot: List<CampaignSlot>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], pillName)
      writer.writeString(RESPONSE_FIELDS[4], lottieUrl)
      writer.writeString(RESPONSE_FIELDS[5], imageUrl)
      writer.writeString(RESPONSE_FIELDS[6], description)
      writer.writeString(RESPONSE_FIELDS[7], redirectionUrl)
      // campaignSlot may be null, either because the server omitted it or because the include
      // condition left it out. writeList then receives null.
      writer.writeList(RESPONSE_FIELDS[8], campaignSlot, TourPillsQueryTourListMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("pillName", "pillName", null, true, null),
        ResponseField.forString("lottieUrl", "lottieUrl", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forList("campaignSlot", "campaignSlot", 
                mapOf<String, Any>(
          "slotType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "slotType")
        ), true, 
                listOf(
                ResponseField.Condition.booleanCondition("isDreamSaleEnabled", false)
                ))
      )

      /**
       * campaignSlot may be null as a whole, but its elements may not. A list such as [null]
       * throws in map { it!! }, while a missing list stays null.
       */
      operator fun invoke(reader: ResponseReader): TourList = TourList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        pillName = reader.readString(RESPONSE_FIELDS[3]),
        lottieUrl = reader.readString(RESPONSE_FIELDS[4]),
        imageUrl = reader.readString(RESPONSE_FIELDS[5]),
        description = reader.readString(RESPONSE_FIELDS[6]),
        redirectionUrl = reader.readString(RESPONSE_FIELDS[7]),
        campaignSlot = reader.readList<CampaignSlot>(RESPONSE_FIELDS[8],
            TourPillsQueryTourListCompanionInvokeCampaignSlotClosure1x1)?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<TourList> =
          TourPillsQueryTourListCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A marquee player entry. name and nameInitial are required, and image may be null.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], image)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      /**
       * name and nameInitial are unwrapped with !!, so an entry without them aborts parsing of the
       * enclosing players list.
       */
      operator fun invoke(reader: ResponseReader): Player = Player(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        nameInitial = reader.readString(RESPONSE_FIELDS[2])!!,
        image = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Player> = TourPillsQueryPlayerCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One match pill. marqueePlayers and campaignSlot depend on include conditions and are nullable
   * for that reason. id, startTime, status, squads and tour are required, so a match without any
   * of them fails to parse.
   */
  data class TourPillMatch(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val campaignSlot: List<CampaignSlot1>?,
    val id: Int,
    val matchStage: MatchStage?,
    val startTime: Date,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val contestSummary: ContestSummary?,
    val squads: List<Squad>,
    val tour: Tour,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null marqueePlayers passes a null marshaller, and the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], campaignSlot, TourPillsQueryTourPillMatchMarshallerClosure1x1)
      writer.writeInt(RESPONSE_FIELDS[3], id)
      writer.writeString(RESPONSE_FIELDS[4], matchStage?.rawValue)
      // The cast is needed because RESPONSE_FIELDS is typed as ResponseField, while writeCustom
      // needs the CustomTypeField that forCustomType created at index 5.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      // squads and notificationSubscriptions each use their own marshaller closure, numbered 1x2
      // and 1x3. The closures must match the element types Squad and NotificationSubscription.
      writer.writeList(RESPONSE_FIELDS[9], squads, TourPillsQueryTourPillMatchMarshallerClosure1x2)
      writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[12], notificationSubscriptions,
          TourPillsQueryTourPillMatchMarshallerClosure1x3)
    }

    companion object {
      /**
       * This array has thirteen entries, indexed 0 to 12. marqueePlayers (index 1) depends on
       * shouldShowMarqueePlayers and campaignSlot (index 2) on isDreamSaleEnabled, both as
       * non-inverted conditions. Inserting a field means shifting every later index in both the
       * marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true,
                listOf(
                ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
                )),
        ResponseField.forList("campaignSlot", "campaignSlot", 
                mapOf<String, Any>(
          "slotType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "slotType")
        ), true, 
                listOf(
                ResponseField.Condition.booleanCondition("isDreamSaleEnabled", false)
                )),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("matchStage", "matchStage", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )

      /**
       * Required enums pass through !! before safeValueOf, and optional ones go through ?.let.
       * startTime is converted by the scalar adapter registered for CustomType.DATE. squads uses
       * the same double unwrap as Squad.flag, so a null squad element throws.
       */
      operator fun invoke(reader: ResponseReader): TourPillMatch = TourPillMatch(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1],
            TourPillsQueryTourPillMatchCompanionInvokeMarqueePlayersClosure1x1),
        campaignSlot = reader.readList<CampaignSlot1>(RESPONSE_FIELDS[2],
            TourPillsQueryTourPillMatchCompanionInvokeCampaignSlotClosure1x1)?.map { it!! },
        id = reader.readInt(RESPONSE_FIELDS[3])!!,
        matchStage = reader.readString(RESPONSE_FIELDS[4])?.let { MatchStage.safeValueOf(it)},
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[5] as
                ResponseField.CustomTypeField)!!,
        status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
        lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it)},
        contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8],
            TourPillsQueryTourPillMatchCompanionInvokeContestSummaryClosure1x1),
        squads = reader.readList<Squad>(RESPONSE_FIELDS[9],
            TourPillsQueryTourPillMatchCompanionInvokeSquadsClosure1x1)!!.map { it!! },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[10],
            TourPillsQueryTourPillMatchCompanionInvokeTourClosure1x1)!!,
        isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[11]),
        notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[12],
            TourPillsQueryTourPillMatchCompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<TourPillMatch> =
          TourPillsQueryTourPillMatchCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An artwork entry with a single required src string.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both reads are unwrapped with !!, so a flag without src makes the whole squad list fail,
       * because Squad.invoke maps each element with it!!.
       */
      operator fun invoke(reader: ResponseReader): Flag = Flag(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = TourPillsQueryFlagCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The campaign slot shape selected under tourPillMatches. It mirrors CampaignSlot field for
   * field and index for index.
   */
  data class CampaignSlot1(
    val __typename: String = "CampaignSlotFantasy",
    val mediaType: MediaType,
    val mediaUrl: String,
    val redirectionType: RedirectionTypes?,
    val redirectionUrl: String?,
    val fallbackImage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
      writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
      writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("mediaType", "mediaType", null, false, null),
        ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
        ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
      )

      /**
       * Parsing is the same as CampaignSlot.invoke: mediaType and mediaUrl are required, and
       * redirectionType is converted only when present.
       */
      operator fun invoke(reader: ResponseReader): CampaignSlot1 = CampaignSlot1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mediaType = MediaType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        mediaUrl = reader.readString(RESPONSE_FIELDS[2])!!,
        redirectionType = reader.readString(RESPONSE_FIELDS[3])?.let {
            RedirectionTypes.safeValueOf(it)},
        redirectionUrl = reader.readString(RESPONSE_FIELDS[4]),
        fallbackImage = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<CampaignSlot1> =
          TourPillsQueryCampaignSlot1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Contest details for a match. tag and amountInWords are required strings, and isGuaranteedPlus
   * may be null.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
      writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null),
        ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
      )

      /**
       * A null contestSummary object never reaches this function, because TourPillMatch reads it
       * with readObject and keeps null. Inside a present object, a missing tag or amountInWords
       * throws.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tag = reader.readString(RESPONSE_FIELDS[1])!!,
        amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
        isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary> =
          TourPillsQueryContestSummaryCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The site selected by slug. Its tourPills is nullable, so a site without pills still parses,
   * with tourPills set to null.
   */
  data class Site(
    val __typename: String = "Site",
    val tourPills: TourPills?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourPills?.marshaller())
    }

    companion object {
      /**
       * The three tourPills arguments are bound to variables of the same names. When the optional
       * variables were not sent, the argument map still names them, and their values come from
       * whatever the variables hold.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourPills", "tourPills", mapOf<String, Any>(
          "tourPillsPersonalizationVariant" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "tourPillsPersonalizationVariant"),
          "isPreSelected" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "isPreSelected"),
          "wlsId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "wlsId")
        ), true, null)
      )

      /**
       * tourPills has no !!, so a null value from the reader is kept.
       */
      operator fun invoke(reader: ResponseReader): Site = Site(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tourPills = reader.readObject<TourPills>(RESPONSE_FIELDS[1],
            TourPillsQuerySiteCompanionInvokeTourPillsClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<Site> = TourPillsQuerySiteCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A named group of subscription options for a match. The options list is required and must not
   * contain null elements.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
          TourPillsQueryNotificationSubscriptionMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, 
                null)
      )

      /**
       * A missing options list and a null option are both rejected, through the outer !! and
       * through map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription =
          NotificationSubscription(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2],
            TourPillsQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
            .map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> =
          TourPillsQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The tourPills result: two optional lists, tourList and tourPillMatches. Each list can be null
   * and can hold null elements, and the code keeps those elements without filtering.
   */
  data class TourPills(
    val __typename: String = "TourPillRes",
    val tourList: List<TourList?>?,
    val tourPillMatches: List<TourPillMatch?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], tourList, TourPillsQueryTourPillsMarshallerClosure1x1)
      writer.writeList(RESPONSE_FIELDS[2], tourPillMatches, TourPillsQueryTourPillsMarshallerClosure1x2)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tourList", "tourList", null, true, null),
        ResponseField.forList("tourPillMatches", "tourPillMatches", null, true, null)
      )

      /**
       * Unlike the Squad or NotificationSubscription lists, neither list here is unwrapped or
       * mapped, so callers must handle null lists and null entries themselves.
       */
      operator fun invoke(reader: ResponseReader): TourPills = TourPills(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tourList = reader.readList<TourList>(RESPONSE_FIELDS[1],
            TourPillsQueryTourPillsCompanionInvokeTourListClosure1x1),
        tourPillMatches = reader.readList<TourPillMatch>(RESPONSE_FIELDS[2],
            TourPillsQueryTourPillsCompanionInvokeTourPillMatchesClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<TourPills> =
          TourPillsQueryTourPillsCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * A fixed string tied to the query document text. If the document is edited, this value has to
     * change with it for persisted-query lookups to match.
     */
    const val OPERATION_ID: String =
        "00b797278c150905d5935d4a2ae8c98fa566fb21dae77fc5df72f8da31b6828d"

    /**
     * trimMargin strips the leading | from each line, and minify then compacts the whitespace.
     * ${'$'} produces a literal dollar sign inside the raw string without starting a template. The
     * defaults declared here (isDreamSaleEnabled = true, shouldShowMarqueePlayers = false) are
     * what the server applies when valueMap() leaves a key out.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query TourPills(${'$'}slug: String!, ${'$'}tourPillsPersonalizationVariant: String = null, ${'$'}isPreSelected: Boolean, ${'$'}wlsId: Int!, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}isDreamSaleEnabled: Boolean = true, ${'$'}slotType: [SlotTypeFantasy!]) {
        |  site(slug: ${'$'}slug) {
        |    __typename
        |    tourPills(tourPillsPersonalizationVariant: ${'$'}tourPillsPersonalizationVariant, isPreSelected: ${'$'}isPreSelected, wlsId: ${'$'}wlsId) {
        |      __typename
        |      tourList {
        |        __typename
        |        id
        |        name
        |        pillName
        |        lottieUrl
        |        imageUrl
        |        description
        |        redirectionUrl
        |        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {
        |          __typename
        |          mediaType
        |          mediaUrl
        |          redirectionType
        |          redirectionUrl
        |          fallbackImage
        |        }
        |      }
        |      tourPillMatches {
        |        __typename
        |        marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {
        |          __typename
        |          players {
        |            __typename
        |            name
        |            nameInitial
        |            image
        |          }
        |          tooltipText
        |        }
        |        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {
        |          __typename
        |          mediaType
        |          mediaUrl
        |          redirectionType
        |          redirectionUrl
        |          fallbackImage
        |        }
        |        id
        |        matchStage
        |        startTime
        |        status
        |        lineupStatus
        |        contestSummary {
        |          __typename
        |          tag
        |          amountInWords
        |          isGuaranteedPlus
        |        }
        |        squads {
        |          __typename
        |          squadColorPalette
        |          id
        |          shortName
        |          flag {
        |            __typename
        |            src
        |          }
        |          fullName
        |        }
        |        tour {
        |          __typename
        |          id
        |          name
        |          slug
        |          isBilateral
        |        }
        |        isNotificationSubscribed
        |        notificationSubscriptions {
        |          __typename
        |          name
        |          notificationSubscriptionOptions {
        |            __typename
        |            id
        |            type
        |            name
        |            isSelected
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * name() returns the operation name used in the document, TourPills, not the class name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TourPills"
    }
  }
}
