/*
 * Models a profile query's GraphQL response as immutable objects that are read from and written
 * back to the Apollo response layer. A ResponseReader flows into each companion invoke, which
 * reads the fields by their index in a private RESPONSE_FIELDS array and builds the object. Nested
 * lists and objects inside User are handed off to separately named closure objects.
 * UserTeamPrivacy can also turn itself back into a ResponseFieldMarshaller using the same field
 * table, so reading and writing share one field order. Both classes compare, hash and print by
 * value over every field.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * Apollo query whose two data type parameters are both Data and which takes the plain
 * Operation.Variables type; it nests the User and UserTeamPrivacy response models.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  /**
   * Read-only snapshot of one user from the response: every field is a private val exposed through
   * a same-named accessor, and only __typename, id and isMobileVerified are non-null. Instances
   * come from the companion invoke, which fills the constructor from a ResponseReader in
   * RESPONSE_FIELDS order.
   */
  class User(
    private val __typename: String,
    private val id: Int,
    private val teamName: String?,
    private val name: String?,
    private val coverPicColorCode: String?,
    private val userType: UserType?,
    private val coverPic: List<CoverPic?>?,
    private val profilePic: List<ProfilePic?>?,
    private val officialTick: List<OfficialTick?>?,
    private val userTeamPrivacy: UserTeamPrivacy?,
    private val referralCode: String?,
    private val isMobileVerified: Boolean,
    private val mobileNumber: String?,
    private val skillScore: SkillScore?,
    private val userGuid: String?,
    private val userLocation: String?,
    private val relationStatus: MyConnectionStatus?,
    private val countOfFollowers: CountOfFollowers?,
    private val countOfFollowing: CountOfFollowing?,
    private val careerStats: List<CareerStat?>?,
    private val recentPerformance: RecentPerformance?,
    private val recentCommonMatches: RecentCommonMatches?,
    private val channelInfo: ChannelInfo?,
    private val badges: Badges?
  ) {
    /**
     * GraphQL type name of the object; invoke requires it, so a null from the reader throws rather
     * than reaching this accessor.
     */
    fun __typename(): String {
      return this.__typename
    }

    fun id(): Int {
      return this.id
    }

    fun teamName(): String? {
      return this.teamName
    }

    fun name(): String? {
      return this.name
    }

    fun coverPicColorCode(): String? {
      return this.coverPicColorCode
    }

    fun userType(): UserType? {
      return this.userType
    }

    fun coverPic(): List<CoverPic?>? {
      return this.coverPic
    }

    fun profilePic(): List<ProfilePic?>? {
      return this.profilePic
    }

    fun officialTick(): List<OfficialTick?>? {
      return this.officialTick
    }


    fun userTeamPrivacy(): UserTeamPrivacy? {
      return this.userTeamPrivacy
    }

    fun referralCode(): String? {
      return this.referralCode
    }

    /**
     * Non-null here even though RESPONSE_FIELDS[11] declares the field optional; invoke forces it
     * with !!, so a response with a null or absent value throws NullPointerException during
     * reading.
     */
    fun isMobileVerified(): Boolean {
      return this.isMobileVerified
    }

    fun mobileNumber(): String? {
      return this.mobileNumber
    }

    fun skillScore(): SkillScore? {
      return this.skillScore
    }

    fun userGuid(): String? {
      return this.userGuid
    }

    fun userLocation(): String? {
      return this.userLocation
    }

    fun relationStatus(): MyConnectionStatus? {
      return this.relationStatus
    }


    fun countOfFollowers(): CountOfFollowers? {
      return this.countOfFollowers
    }


    fun countOfFollowing(): CountOfFollowing? {
      return this.countOfFollowing
    }


    fun careerStats(): List<CareerStat?>? {
      return this.careerStats
    }

    fun recentPerformance(): RecentPerformance? {
      return this.recentPerformance
    }

    fun recentCommonMatches(): RecentCommonMatches? {
      return this.recentCommonMatches
    }


    fun channelInfo(): ChannelInfo? {
      return this.channelInfo
    }


    fun badges(): Badges? {
      return this.badges
    }

    /**
     * Value equality over all 24 fields in declaration order, returning false at the first
     * difference; nested lists compare through List.equals, that is, element by element, and
     * nullable fields match when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is User) {
        return false
      }
      val o = other as User
      if (__typename != o.__typename) {
        return false
      }
      if (id != o.id) {
        return false
      }
      if (teamName != o.teamName) {
        return false
      }
      if (name != o.name) {
        return false
      }
      if (coverPicColorCode != o.coverPicColorCode) {
        return false
      }
      if (userType != o.userType) {
        return false
      }
      if (coverPic != o.coverPic) {
        return false
      }
      if (profilePic != o.profilePic) {
        return false
      }
      if (officialTick != o.officialTick) {
        return false
      }
      if (userTeamPrivacy != o.userTeamPrivacy) {
        return false
      }
      if (referralCode != o.referralCode) {
        return false
      }
      if (isMobileVerified != o.isMobileVerified) {
        return false
      }
      if (mobileNumber != o.mobileNumber) {
        return false
      }
      if (skillScore != o.skillScore) {
        return false
      }
      if (userGuid != o.userGuid) {
        return false
      }
      if (userLocation != o.userLocation) {
        return false
      }
      if (relationStatus != o.relationStatus) {
        return false
      }
      if (countOfFollowers != o.countOfFollowers) {
        return false
      }
      if (countOfFollowing != o.countOfFollowing) {
        return false
      }
      if (careerStats != o.careerStats) {
        return false
      }
      if (recentPerformance != o.recentPerformance) {
        return false
      }
      if (recentCommonMatches != o.recentCommonMatches) {
        return false
      }
      if (channelInfo != o.channelInfo) {
        return false
      }
      if (badges != o.badges) {
        return false
      }
      return true
    }

    /**
     * Folds every field into one Int with the usual multiply-by-31 step, in the same order equals
     * checks them, so equal users hash equally. A null field adds 0. For example, if __typename
     * hashed to 1 and id were 2, the running value after two steps would be 1*31+2 = 33. Overflow
     * wraps silently, as Int arithmetic does.
     */
    override fun hashCode(): Int {
      var hashCode = __typename.hashCode()
      hashCode = hashCode * 31 + id.hashCode()
      hashCode = hashCode * 31 + if (teamName == null) 0 else teamName.hashCode()
      hashCode = hashCode * 31 + if (name == null) 0 else name.hashCode()
      hashCode = hashCode * 31 + if (coverPicColorCode == null) 0 else coverPicColorCode.hashCode()
      hashCode = hashCode * 31 + if (userType == null) 0 else userType.hashCode()
      hashCode = hashCode * 31 + if (coverPic == null) 0 else coverPic.hashCode()
      hashCode = hashCode * 31 + if (profilePic == null) 0 else profilePic.hashCode()
      hashCode = hashCode * 31 + if (officialTick == null) 0 else officialTick.hashCode()
      hashCode = hashCode * 31 + if (userTeamPrivacy == null) 0 else userTeamPrivacy.hashCode()
      hashCode = hashCode * 31 + if (referralCode == null) 0 else referralCode.hashCode()
      // The Boolean adds 1 or 0 rather than Boolean.hashCode's 1231/1237, which still keeps
      // hashCode consistent with equals.
      hashCode = hashCode * 31 + if (isMobileVerified) 1 else 0
      hashCode = hashCode * 31 + if (mobileNumber == null) 0 else mobileNumber.hashCode()
      hashCode = hashCode * 31 + if (skillScore == null) 0 else skillScore.hashCode()
      hashCode = hashCode * 31 + if (userGuid == null) 0 else userGuid.hashCode()
      hashCode = hashCode * 31 + if (userLocation == null) 0 else userLocation.hashCode()
      hashCode = hashCode * 31 + if (relationStatus == null) 0 else relationStatus.hashCode()
      hashCode = hashCode * 31 + if (countOfFollowers == null) 0 else countOfFollowers.hashCode()
      hashCode = hashCode * 31 + if (countOfFollowing == null) 0 else countOfFollowing.hashCode()
      hashCode = hashCode * 31 + if (careerStats == null) 0 else careerStats.hashCode()
      hashCode = hashCode * 31 + if (recentPerformance == null) 0 else recentPerformance.hashCode()
      hashCode = hashCode * 31 + if (recentCommonMatches == null) 0 else recentCommonMatches.hashCode()
      hashCode = hashCode * 31 + if (channelInfo == null) 0 else channelInfo.hashCode()
      hashCode = hashCode * 31 + if (badges == null) 0 else badges.hashCode()
      return hashCode
    }

    /**
     * Prints every field, including nested objects through their own toString, in constructor
     * order.
     */
    override fun toString(): String {
      return "User(__typename=$__typename, id=$id, teamName=$teamName, name=$name, coverPicColorCode=$coverPicColorCode, userType=$userType, coverPic=$coverPic, profilePic=$profilePic, officialTick=$officialTick, userTeamPrivacy=$userTeamPrivacy, referralCode=$referralCode, isMobileVerified=$isMobileVerified, mobileNumber=$mobileNumber, skillScore=$skillScore, userGuid=$userGuid, userLocation=$userLocation, relationStatus=$relationStatus, countOfFollowers=$countOfFollowers, countOfFollowing=$countOfFollowing, careerStats=$careerStats, recentPerformance=$recentPerformance, recentCommonMatches=$recentCommonMatches, channelInfo=$channelInfo, badges=$badges)"
    }

    companion object {
      /**
       * Field table shared by invoke: each entry's position is the index invoke reads it by, so
       * entries must stay in this order and a new field must be appended with matching index use.
       * Each factory call takes the response name, the field name, no arguments, an optional flag
       * and no conditions. Only __typename and id are marked non-optional here.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList(
          "officialTick",
          "officialTick",
          null,
          true, null
        ),
        ResponseField.forObject(
          "userTeamPrivacy",
          "userTeamPrivacy",
          null,
          true, null
        ),
        ResponseField.forString(
          "referralCode",
          "referralCode",
          null,
          true, null
        ),
        ResponseField.forBoolean(
          "isMobileVerified",
          "isMobileVerified",
          null,
          true, null
        ),
        ResponseField.forString(
          "mobileNumber",
          "mobileNumber",
          null,
          true, null
        ),
        ResponseField.forObject(
          "skillScore",
          "skillScore",
          null,
          true, null
        ),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString(
          "userLocation",
          "userLocation",
          null,
          true, null
        ),
        ResponseField.forEnum(
          "relationStatus",
          "relationStatus",
          null,
          true, null
        ),
        ResponseField.forObject(
          "countOfFollowers",
          "countOfFollowers",
          null,
          true, null
        ),
        ResponseField.forObject(
          "countOfFollowing",
          "countOfFollowing",
          null,
          true, null
        ),
        ResponseField.forList("careerStats", "careerStats", null, true, null),
        ResponseField.forObject(
          "recentPerformance",
          "recentPerformance",
          null,
          true, null
        ),
        ResponseField.forObject(
          "recentCommonMatches",
          "recentCommonMatches",
          null,
          true, null
        ),
        ResponseField.forObject(
          "channelInfo",
          "channelInfo",
          null,
          true, null
        ),
        ResponseField.forObject("badges", "badges", null, true, null)
      )

      /**
       * Builds a User by reading each RESPONSE_FIELDS entry in turn. Strings and ints come
       * straight from the reader, and the three required fields are forced with !!, which throws
       * on null. The two enum fields are read as strings and passed to safeValueOf only when
       * non-null, so a missing value stays null. Lists and nested objects are read through the
       * named closure objects, which receive the reader for each item or sub-object. readInt
       * yields a nullable Int, which is unwrapped and then passed to toInt.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
          teamName = reader.readString(RESPONSE_FIELDS[2]),
          name = reader.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode = reader.readString(RESPONSE_FIELDS[4]),
          userType = reader.readString(RESPONSE_FIELDS[5])
            ?.let { UserType.safeValueOf(it) },
          coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6], ProfileQueryUserCompanionInvokeCoverPicClosure1x1),
          profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7], ProfileQueryUserCompanionInvokeProfilePicClosure1x1),
          officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8], ProfileQueryUserCompanionInvokeOfficialTickClosure1x1),
          userTeamPrivacy = reader.readObject<UserTeamPrivacy>(
            RESPONSE_FIELDS[9],
            ProfileQueryUserCompanionInvokeUserTeamPrivacyClosure1x1),
          referralCode = reader.readString(RESPONSE_FIELDS[10]),
          isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber = reader.readString(RESPONSE_FIELDS[12]),
          skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13],
            ProfileQueryUserCompanionInvokeSkillScoreClosure1x1),
          userGuid = reader.readString(RESPONSE_FIELDS[14]),
          userLocation = reader.readString(RESPONSE_FIELDS[15]),
          relationStatus = reader.readString(RESPONSE_FIELDS[16])
            ?.let { MyConnectionStatus.safeValueOf(it) },
          countOfFollowers = reader.readObject<CountOfFollowers>(
            RESPONSE_FIELDS[17],
            ProfileQueryUserCompanionInvokeCountOfFollowersClosure1x1),
          countOfFollowing = reader.readObject<CountOfFollowing>(
            RESPONSE_FIELDS[18],
            ProfileQueryUserCompanionInvokeCountOfFollowingClosure1x1),
          careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19], ProfileQueryUserCompanionInvokeCareerStatsClosure1x1),
          recentPerformance = reader.readObject<RecentPerformance>(
            RESPONSE_FIELDS[20],
            ProfileQueryUserCompanionInvokeRecentPerformanceClosure1x1),
          recentCommonMatches = reader.readObject<RecentCommonMatches>(
            RESPONSE_FIELDS[21],
            ProfileQueryUserCompanionInvokeRecentCommonMatchesClosure1x1),
          channelInfo = reader.readObject<ChannelInfo>(
            RESPONSE_FIELDS[22],
            ProfileQueryUserCompanionInvokeChannelInfoClosure1x1),
          badges = reader.readObject<Badges>(
            RESPONSE_FIELDS[23],
            ProfileQueryUserCompanionInvokeBadgesClosure1x1)
        )
      }

      /**
       * Returns a new mapper instance on every call; callers that need a ResponseFieldMapper<User>
       * get it here instead of calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<ProfileQuery.User> {
        return ProfileQueryUserCompanionMapperInlinedInvokeClosure()
      }

    }
  }

  /**
   * Privacy setting attached to a user. __typename defaults to "UserTeamPrivacy" when built in
   * code, while invoke always takes it from the response. Although declared a data class, it
   * overrides equals, hashCode and toString by hand with the same field-by-field behaviour.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * Returns a marshaller that captures this instance and writes its three fields to the writer
     * it is given, using the same RESPONSE_FIELDS indices invoke reads with, so a read followed by
     * a write keeps each value under its own field. Null values are handed to the writer as they
     * are.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this.isPrivacyEnabled)
        writer.writeString(RESPONSE_FIELDS[2], this.message)
      }
    }

    /**
     * Equal only to another UserTeamPrivacy whose type name, flag and message all match, with null
     * matching null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserTeamPrivacy) {
        return false
      }
      val o = other as UserTeamPrivacy
      if (__typename != o.__typename) {
        return false
      }
      if (isPrivacyEnabled != o.isPrivacyEnabled) {
        return false
      }
      if (message != o.message) {
        return false
      }
      return true
    }

    /**
     * Worked case: with isPrivacyEnabled and message both null, each step adds 0, so the result is
     * __typename.hashCode() * 31 * 31, that is, times 961 (wrapping on overflow).
     */
    override fun hashCode(): Int {
      var hashCode = __typename.hashCode()
      hashCode = hashCode * 31 + if (isPrivacyEnabled == null) 0 else isPrivacyEnabled.hashCode()
      hashCode = hashCode * 31 + if (message == null) 0 else message.hashCode()
      return hashCode
    }

    override fun toString(): String {
      return "UserTeamPrivacy(__typename=$__typename, isPrivacyEnabled=$isPrivacyEnabled, message=$message)"
    }

    companion object {
      /**
       * Field table for reading and writing: index 0 is the required type name, and indices 1 and
       * 2 are optional. invoke and marshaller both depend on this order.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forBoolean(
          "isPrivacyEnabled",
          "isPrivacyEnabled",
          null,
          true,
          null
        ),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Reads the three fields by index. Only __typename is forced non-null, so a missing flag or
       * message becomes null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        return UserTeamPrivacy(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      /**
       * Returns a new mapper instance on each call, typed for UserTeamPrivacy.
       */
      fun Mapper(): ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
        return ProfileQueryUserTeamPrivacyCompanionMapperInlinedInvokeClosure()
      }

    }
  }
}
