/*
 * Models a GraphQL profile request and converts the award parts of its response between reader and
 * writer form and typed Kotlin objects. The companion holds the request text and its operation
 * name. The nested AwardEdge and Badges classes each pair a marshaller, which writes fields out,
 * with a companion invoke, which reads them in. Both index the same RESPONSE_FIELDS array, so a
 * field's position there is what links the write and read paths. Badges reads its "edges" list
 * into AwardEdge items, so parsing goes from reader to Badges.invoke to AwardEdge readers and then
 * to the constructors.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The request takes two required Int variables, offset and limit, and only achievements uses
     * them, for paging. rewards is fixed to type TOTAL and profileImage to a 56 by 56 size. Both
     * allowedDimensions selections ask only for __typename. wallet picks name and description
     * through inline fragments on Cash, Flexi and Gem.
     */
    val QUERY_DOCUMENT: String =
        "query ProfileQuery(\$offset:Int!, \$limit:Int!) {" +
        "  me {" +
        "    __typename" +
        "    id" +
        "    mobile" +
        "    isMobileVerified" +
        "    email" +
        "    profileImage(width: 56, height: 56) {" +
        "      __typename" +
        "      imageUrl" +
        "    }" +
        "    profileImageRequest {" +
        "      __typename" +
        "      allowedDimensions {" +
        "        __typename" +
        "      }" +
        "      objectKey" +
        "      chunkSizeInMb" +
        "    }" +
        "    channel" +
        "  }" +
        "  user {" +
        "    __typename" +
        "    fullName" +
        "    profession" +
        "    description" +
        "    gender" +
        "    dob" +
        "    emailSubscription" +
        "    smsSubscription" +
        "    pushSubscription" +
        "    waContactSubscription" +
        "    waMsgSubscription" +
        "    referralId" +
        "  }" +
        "  rewards(type:TOTAL) {" +
        "    __typename" +
        "    cashBalance" +
        "    flexiBalance" +
        "    gemBalance" +
        "    isAdminBonus" +
        "  }" +
        "  achievements(input:{offset:\$offset,limit:\$limit}) {" +
        "    __typename" +
        "    paging {" +
        "      __typename" +
        "      limit" +
        "      offset" +
        "      totalCount" +
        "    }" +
        "    edges {" +
        "      __typename" +
        "      node {" +
        "        __typename" +
        "        achievementId" +
        "        isCompleted" +
        "        groupState {" +
        "          __typename" +
        "          groupIcon" +
        "          tagLine" +
        "          template" +
        "        }" +
        "        groupAttribute {" +
        "          __typename" +
        "          groupName" +
        "          groupEnumKey" +
        "          enumKey" +
        "          subtitle" +
        "        }" +
        "      }" +
        "    }" +
        "  }" +
        "  wallet {" +
        "    __typename" +
        "    ... on Cash {" +
        "      name" +
        "      description" +
        "    }" +
        "    ... on Flexi {" +
        "      name" +
        "      description" +
        "    }" +
        "    ... on Gem {" +
        "      name" +
        "      description" +
        "    }" +
        "  }" +
        "  bankAccount {" +
        "    __typename" +
        "    bankDetail {" +
        "      __typename" +
        "      accountNumber" +
        "      accountName" +
        "      bankName" +
        "      ifscCode" +
        "    }" +
        "    bankDocumentRequest {" +
        "      __typename" +
        "      objectKey" +
        "      allowedDimensions {" +
        "        __typename" +
        "      }" +
        "      chunkSizeInMb" +
        "    }" +
        "    bankDocument {" +
        "      __typename" +
        "      imageUrl" +
        "    }" +
        "    reference" +
        "  }" +
        "  refer {" +
        "    __typename" +
        "    refer {" +
        "      __typename" +
        "      id" +
        "      coverImage" +
        "    }" +
        "  }" +
        "  awards {" +
        "    __typename" +
        "    totalAwards" +
        "    edges {" +
        "      __typename" +
        "      id" +
        "      tag {" +
        "        __typename" +
        "        tagImage" +
        "        tagTitle" +
        "        tagSubTitle" +
        "        tagCTATitle" +
        "      }" +
        "      isSeen" +
        "      image {" +
        "        __typename" +
        "        url" +
        "      }" +
        "      awardType" +
        "      labelDisplayName" +
        "      tierType" +
        "    }" +
        "  }" +
        "}"

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileQuery"
    }
  }

  /**
   * Holds one award item. Only tag and isSeen may be null, matching the fields flagged optional at
   * indexes 2 and 3. All other properties are required.
   */
  data class AwardEdge(
    val __typename: String = "Award",
    val id: Int,
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    val image: List<Image>,
    val awardType: AwardType,
    val labelDisplayName: String,
    val tierType: TierType
  ) {
    /**
     * Writes each property at the same RESPONSE_FIELDS index that invoke reads it from. Enums are
     * written as their rawValue strings, which are the same strings that invoke passes to
     * safeValueOf when reading.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeList(RESPONSE_FIELDS[2], tag, ProfileQueryAwardEdgeMarshallerClosure1x1)
      writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
      writer.writeList(RESPONSE_FIELDS[4], image, ProfileQueryAwardEdgeMarshallerClosure1x2)
      writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
      writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
    }

    companion object {
      /**
       * The fourth argument of each ResponseField is its optional flag. Reordering this array
       * without changing both marshaller and invoke would pair values with the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("tag", "tag", null, true, null),
          ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
          ResponseField.forList("image", "image", null, false, null),
          ResponseField.forEnum("awardType", "awardType", null, false, null),
          ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
          ResponseField.forEnum("tierType", "tierType", null, false, null)
      )

      // Required fields fail fast when the response leaves them out.
      operator fun invoke(reader: ResponseReader): AwardEdge = reader.run {
        // Each required read uses !!, so a missing value throws NullPointerException at this point
        // instead of yielding a half-built AwardEdge.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The tag list as a whole may be absent and then stays null. A null element inside a
        // present list still throws at it!!.
        val tag = readList<Tag>(RESPONSE_FIELDS[2], ProfileQueryAwardEdgeCompanionInvokeTagClosure1x1)
            ?.map { it!! }
        val isSeen = readBoolean(RESPONSE_FIELDS[3])
        // The image list is required at both levels: the list itself and every element must be
        // non-null, or parsing throws.
        val image = readList<Image>(RESPONSE_FIELDS[4], ProfileQueryAwardEdgeCompanionInvokeImageClosure1x1)!!
            .map { it!! }
        // The enum arrives as a required string, and AwardType.safeValueOf decides which constant
        // it becomes. tierType on the next lines follows the same pattern.
        val awardType = AwardType.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
        val labelDisplayName = readString(RESPONSE_FIELDS[6])!!
        val tierType = TierType.safeValueOf(readString(RESPONSE_FIELDS[7])!!)
        AwardEdge(
          __typename = __typename,
          id = id,
          tag = tag,
          isSeen = isSeen,
          image = image,
          awardType = awardType,
          labelDisplayName = labelDisplayName,
          tierType = tierType
        )
      }

      /**
       * Gives callers a ResponseFieldMapper<AwardEdge>. The mapping itself happens inside the
       * returned object.
       */
      fun Mapper(): ResponseFieldMapper<AwardEdge> = ProfileQueryAwardEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Wraps the awards response. totalAwards is read separately from the edge list, so the two need
   * not agree. For example, totalAwards 5 with edges null parses without error.
   */
  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
      writer.writeList(RESPONSE_FIELDS[2], awardEdge, ProfileQueryBadgesMarshallerClosure1x1)
    }

    companion object {
      /**
       * The list field uses the response key "edges", although the Kotlin property that holds it
       * is named awardEdge.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * Reads the fields in array order and builds a Badges instance. A missing __typename or
       * totalAwards throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Badges = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalAwards = readInt(RESPONSE_FIELDS[1])!!
        // If edges is null, awardEdge is null, and an empty list stays empty. Any null element
        // throws at it!!.
        val awardEdge = readList<AwardEdge>(RESPONSE_FIELDS[2], ProfileQueryBadgesCompanionInvokeAwardEdgeClosure1x1)
            ?.map { it!! }
        Badges(
          __typename = __typename,
          totalAwards = totalAwards,
          awardEdge = awardEdge
        )
      }

      /**
       * Gives callers a ResponseFieldMapper<Badges>. The mapping itself happens inside the
       * returned object.
       */
      fun Mapper(): ResponseFieldMapper<Badges> = ProfileQueryBadgesCompanionMapperInlinedInvokeClosure()
    }
  }
}
