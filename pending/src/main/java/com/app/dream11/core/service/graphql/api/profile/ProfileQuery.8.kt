/*
 * Describes a profile query's user record and how it is written back out as a GraphQL response.
 * User holds the fetched values. Its companion builds a fixed table of 24 ResponseField
 * descriptors, each giving a field's response name, schema name, arguments, nullability and
 * inclusion conditions. The marshaller walks the same indices in order and hands each value to the
 * writer with its descriptor: scalars directly, enums as raw values, nested objects through their
 * own marshallers and lists through per-list closures. The array index is what pairs a value with
 * its descriptor, so both sides must change together.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation

/**
 * Uses Data as both the raw and the wrapped result type, with plain Operation.Variables rather
 * than a typed variables class.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

    /**
     * One profile entry. Only id and isMobileVerified are non-null, matching the only descriptors
     * besides __typename that are marked not optional. Every other property may be absent from a
     * response, and __typename falls back to "Opponent" when not supplied.
     */
    data class User(
        val __typename: String = "Opponent",
        val id: Int,
        val teamName: String?,
        val name: String?,
        val coverPicColorCode: String?,
        val userType: UserType?,
        val coverPic: List<CoverPic>?,
        val profilePic: List<ProfilePic>?,
        val officialTick: List<OfficialTick>?,
        val userTeamPrivacy: UserTeamPrivacy?,
        val referralCode: String?,
        val isMobileVerified: Boolean,
        val mobileNumber: String?,
        val skillScore: SkillScore?,
        val userGuid: String?,
        val userLocation: String?,
        val relationStatus: MyConnectionStatus?,
        val countOfFollowers: CountOfFollowers?,
        val countOfFollowing: CountOfFollowing?,
        val careerStats: List<CareerStat>?,
        val recentPerformance: RecentPerformance?,
        val recentCommonMatches: RecentCommonMatches?,
        val channelInfo: ChannelInfo?,
        val badges: Badges?
    ) {
      /**
       * Returns a new marshaller that captures this instance; nothing is written until the writer
       * invokes it.
       */
      fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeCustom(User.RESPONSE_FIELDS[0], this@User.__typename)
                // Each call pairs property and descriptor by position. For example, index 1 is the
                // forInt "id" entry, so inserting a field mid-array would shift every later
                // pairing.
                writer.writeCustom(User.RESPONSE_FIELDS[1], this@User.id)
                writer.writeCustom(User.RESPONSE_FIELDS[2], this@User.teamName)
                writer.writeCustom(User.RESPONSE_FIELDS[3], this@User.name)
                writer.writeCustom(User.RESPONSE_FIELDS[4], this@User.coverPicColorCode)
                // Enums are written as their rawValue, and the safe call turns a missing userType
                // into null.
                writer.writeCustom(User.RESPONSE_FIELDS[5], this@User.userType?.rawValue)
                // Each list field passes the whole list plus a closure that writes its elements,
                // and each list uses its own closure.
                writer.values(User.RESPONSE_FIELDS[6], this@User.coverPic, ProfileQueryUserMarshallerClosure1x1)
                writer.values(User.RESPONSE_FIELDS[7], this@User.profilePic, ProfileQueryUserMarshallerClosure1x2)
                writer.values(User.RESPONSE_FIELDS[8], this@User.officialTick, ProfileQueryUserMarshallerClosure1x3)
                // Nested objects supply their own marshaller, so a missing object writes null
                // instead of calling into it.
                writer.writeObject(User.RESPONSE_FIELDS[9], this@User.userTeamPrivacy?.marshaller())
                writer.writeString(User.RESPONSE_FIELDS[10], this@User.referralCode)
                writer.writeCustom(User.RESPONSE_FIELDS[11], this@User.isMobileVerified)
                writer.writeCustom(User.RESPONSE_FIELDS[12], this@User.mobileNumber)
                writer.writeObject(User.RESPONSE_FIELDS[13], this@User.skillScore?.marshaller())
                writer.writeString(User.RESPONSE_FIELDS[14], this@User.userGuid)
                writer.writeCustom(User.RESPONSE_FIELDS[15], this@User.userLocation)
                writer.writeCustom(User.RESPONSE_FIELDS[16], this@User.relationStatus?.rawValue)
                writer.writeObject(User.RESPONSE_FIELDS[17], this@User.countOfFollowers?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[18], this@User.countOfFollowing?.marshaller())
                writer.values(User.RESPONSE_FIELDS[19], this@User.careerStats, ProfileQueryUserMarshallerClosure1x4)
                writer.writeObject(User.RESPONSE_FIELDS[20], this@User.recentPerformance?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[21], this@User.recentCommonMatches?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[22], this@User.channelInfo?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[23], this@User.badges?.marshaller())
            }
        }

      companion object {
            /**
             * Built once when the companion is initialised and shared by every User instance.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                // Slots are filled one by one and then checked below, so a skipped index fails at
                // initialisation instead of during a write.
                val fields = arrayOfNulls<ResponseField>(24)
                // Arguments are response name, schema field name, field arguments, optional flag
                // and conditions; here both names match and optional is false.
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("teamName", "teamName", null, true, null)
                fields[3] = ResponseField.forString("name", "name", null, true, null)
                fields[4] = ResponseField.forString("coverPicColorCode", "coverPicColorCode",
                        null, true, null)
                fields[5] = ResponseField.forEnum("userType", "userType", null, true, null)
                fields[6] = ResponseField.forList("coverPic", "coverPic", null, true, null)
                fields[7] = ResponseField.forList("profilePic", "profilePic", null, true, null)
                fields[8] = ResponseField.forList("officialTick", "officialTick", null, true, null)
                fields[9] = ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy",
                        null, true, null)
                fields[10] = ResponseField.forString("referralCode", "referralCode", null, true, null)
                fields[11] = ResponseField.forBoolean("isMobileVerified", "isMobileVerified",
                        null, false, null)
                fields[12] = ResponseField.forString("mobileNumber", "mobileNumber", null, true, null)
                fields[13] = ResponseField.forObject("skillScore", "skillScore", null, true,
                        null)
                fields[14] = ResponseField.forString("userGuid", "userGuid", null, true, null)
                fields[15] = ResponseField.forString("userLocation", "userLocation", null, true, null)
                fields[16] = ResponseField.forEnum("relationStatus", "relationStatus",
                        null, true, null)
                fields[17] = ResponseField.forObject("countOfFollowers", "countOfFollowers",
                        null, true, null)
                fields[18] = ResponseField.forObject("countOfFollowing", "countOfFollowing",
                        null, true, null)
                // The showSkillScore argument is bound to the operation variable of the same name
                // through the kind Variable map, not to a literal value.
                fields[19] = ResponseField.forList("careerStats", "careerStats",
                        mapOf("showSkillScore" to
                        mapOf("kind" to "Variable",
                        "variableName" to "showSkillScore")), true, null)
                // This field and recentCommonMatches both read the sites variable, so one variable
                // value drives both.
                fields[20] = ResponseField.forObject("recentPerformance", "recentPerformance",
                        mapOf("sites" to
                        mapOf("kind" to "Variable",
                        "variableName" to "sites")), true, null)
                fields[21] = ResponseField.forObject("recentCommonMatches", "recentCommonMatches",
                        mapOf("sites" to
                        mapOf("kind" to "Variable",
                        "variableName" to "sites")), true, null)
                fields[22] = ResponseField.forObject("channelInfo", "channelInfo", null, true,
                        null)
                // "Badges" aliases the unlocked awards and depends on the isAwardsEnabled variable
                val map = mapOf("status" to "UNLOCKED")
                // The response name Badges differs from the schema field awards, and status is
                // sent as the literal UNLOCKED. The booleanCondition has inverted set to false, so
                // the field is included only when isAwardsEnabled is true.
                fields[23] = ResponseField.forObject("Badges", "awards", map, true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
                // requireNoNulls throws if any of the 24 slots is still null; otherwise it returns
                // the array typed as non-null, which becomes the result of run.
                fields.requireNoNulls()
            }
        }
    }
}
