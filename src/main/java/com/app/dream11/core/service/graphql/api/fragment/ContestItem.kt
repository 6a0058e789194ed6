package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestItem(
    val __typename: String = "Contest",
    val contestName: String?,
    val contestCategory: ContestCategory,
    val contestType: String,
    val contestSize: Int,
    val currentSize: Int,
    val explanation: String?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val currentPrizeDisplayText: String?,
    val actualContestSize: Int?,
    val entryFee: EntryFee,
    val id: String?,
    val inviteCode: String,
    val isInfiniteEntry: Boolean,
    val isPartnerContest: Boolean?,
    val isGuaranteed: Boolean,
    val isMultipleEntry: Boolean,
    val prizeDisplayText: String?,
    val numberOfWinners: Int,
    val winnerPercent: Int,
    val behaviour: Behaviour?,
    val invitationsInfo: InvitationsInfo?,
    val myNetworkInfo: MyNetworkInfo?,
    val maxAllowedTeams: Int?,
    val winnerBreakup: List<WinnerBreakup>?,
    val prizeAmount: PrizeAmount,
    val isFreeEntry: Boolean,
    val match: Match,
    val tour: Tour,
    val site: String,
    val myTeams: List<MyTeam>?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val joinedTeamsCount: Int?,
    val hasJoined: Boolean?
) {
    data class MyNetworkInfo(
        val __typename: String = "MyNetworkInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same object as __typename, not as a nested
                // object, mirroring how they are read.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val networkInfoFragment: NetworkInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(networkInfoFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS =
                    arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                /**
                 * The !! means a MyNetworkInfo whose __typename does not resolve
                 * NetworkInfoFragment throws instead of yielding empty fragments.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(
                            RESPONSE_FIELDS[0],
                            ContestItemMyNetworkInfoFragmentsCompanionInvokeNetworkInfoFragmentClosure1x1
                        )!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ContestItemMyNetworkInfoFragmentsCompanionMapperInlinedInvokeClosure()
                }
            }
        }

        /**
         * The fragment spread is read from the same __typename field
         */
        companion object {
            // The fragment spread is read from the same __typename field
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * __typename is read first and then the same reader is handed to Fragments, which
             * reads the spread fields from this object level.
             */
            operator fun invoke(reader: ResponseReader): MyNetworkInfo {
                return MyNetworkInfo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<MyNetworkInfo> {
                return ContestItemMyNetworkInfoCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class InvitationsInfo(
        val __typename: String = "InvitationInfo",
        val channelName: String?,
        val channelUrl: String?,
        val invitationsCount: Int?,
        val coverUrl: String?,
        val customType: CustomChannelType?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], channelName)
                writer.writeString(RESPONSE_FIELDS[2], channelUrl)
                writer.writeInt(RESPONSE_FIELDS[3], invitationsCount)
                writer.writeString(RESPONSE_FIELDS[4], coverUrl)
                // customType is written as its rawValue, or null when absent, matching the
                // nullable read in invoke().
                writer.writeString(RESPONSE_FIELDS[5], customType?.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("channelName", "channelName", null, true, null),
                    ResponseField.forString("channelUrl", "channelUrl", null, true, null),
                    ResponseField.forInt("invitationsCount", "invitationsCount", null, true, null),
                    ResponseField.forString("coverUrl", "coverUrl", null, true, null),
                    ResponseField.forEnum("customType", "customType", null, true, null)
                )

            /**
             * Only __typename is required; every other invitation field may be null, and
             * customType goes through safeValueOf only when present.
             */
            operator fun invoke(reader: ResponseReader): InvitationsInfo {
                return InvitationsInfo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3])?.toInt(),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { CustomChannelType.safeValueOf(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<InvitationsInfo> {
                return ContestItemInvitationsInfoCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class CurrentPrizeAmount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null),
                    ResponseField.forString("code", "code", null, false, null),
                    ResponseField.forString("symbol", "symbol", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
                return CurrentPrizeAmount(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> {
                return ContestItemCurrentPrizeAmountCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class EntryFee(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null),
                    ResponseField.forString("symbol", "symbol", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): EntryFee {
                return EntryFee(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<EntryFee> {
                return ContestItemEntryFeeCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class EffectiveEntryFee(
        val __typename: String = "Currency",
        val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
                return EffectiveEntryFee(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                )
            }

            fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> {
                return ContestItemEffectiveEntryFeeCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val prizeDisplayText: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], prizeDisplayText)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                return WinnerBreakup(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
                return ContestItemWinnerBreakupCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class PrizeAmount(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null),
                    ResponseField.forString("symbol", "symbol", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): PrizeAmount {
                return PrizeAmount(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<PrizeAmount> {
                return ContestItemPrizeAmountCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class MyTeam(
        val __typename: String = "UserTeam",
        val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null)
                )

            /**
             * Team ids are read as numbers and narrowed with toInt(), so a value beyond Int range
             * loses its high bits rather than failing.
             */
            operator fun invoke(reader: ResponseReader): MyTeam {
                return MyTeam(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
                )
            }

            fun Mapper(): ResponseFieldMapper<MyTeam> {
                return ContestItemMyTeamCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Match(
        val __typename: String = "MatchReqNodesForContest",
        val id: Int,
        val status: MatchStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // The enum is written as its rawValue, the same string form invoke() parses back
                // through safeValueOf.
                writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null)
                )

            /**
             * status is non-nullable: a missing status throws at the !!, before safeValueOf runs.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return ContestItemMatchCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Tour(
        val __typename: String = "TourReqNodesForContest",
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return ContestItemTourCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Writes fields in RESPONSE_FIELDS order; nullable values are passed through as null, and
     * nested objects and lists are written by their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], contestName)
            writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], contestType)
            writer.writeInt(RESPONSE_FIELDS[4], contestSize)
            writer.writeInt(RESPONSE_FIELDS[5], currentSize)
            writer.writeString(RESPONSE_FIELDS[6], explanation)
            writer.writeObject(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
            writer.writeString(RESPONSE_FIELDS[8], currentPrizeDisplayText)
            writer.writeInt(RESPONSE_FIELDS[9], actualContestSize)
            writer.writeObject(RESPONSE_FIELDS[10], entryFee.marshaller())
            // The cast holds only while RESPONSE_FIELDS[11] stays built with CustomType.ID;
            // changing that entry to a plain field makes this cast throw.
            writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[12], inviteCode)
            writer.writeBoolean(RESPONSE_FIELDS[13], isInfiniteEntry)
            writer.writeBoolean(RESPONSE_FIELDS[14], isPartnerContest)
            writer.writeBoolean(RESPONSE_FIELDS[15], isGuaranteed)
            writer.writeBoolean(RESPONSE_FIELDS[16], isMultipleEntry)
            writer.writeString(RESPONSE_FIELDS[17], prizeDisplayText)
            writer.writeInt(RESPONSE_FIELDS[18], numberOfWinners)
            writer.writeInt(RESPONSE_FIELDS[19], winnerPercent)
            writer.writeString(RESPONSE_FIELDS[20], behaviour?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[23], maxAllowedTeams)
            // winnerBreakup may be null, in which case the list field is written as null rather
            // than empty.
            writer.writeList(RESPONSE_FIELDS[24], winnerBreakup, ContestItemMarshallerClosure1x1)
            writer.writeObject(RESPONSE_FIELDS[25], prizeAmount.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[26], isFreeEntry)
            writer.writeObject(RESPONSE_FIELDS[27], match.marshaller())
            writer.writeObject(RESPONSE_FIELDS[28], tour.marshaller())
            writer.writeString(RESPONSE_FIELDS[29], site)
            writer.writeList(RESPONSE_FIELDS[30], myTeams, ContestItemMarshallerClosure1x2)
            writer.writeObject(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[32], joinedTeamsCount)
            writer.writeBoolean(RESPONSE_FIELDS[33], hasJoined)
        }
    }

    companion object {
        fun getFRAGMENT_DEFINITION() = FRAGMENT_DEFINITION

        fun Mapper(): ResponseFieldMapper<ContestItem> {
            return ContestItemCompanionMapperInlinedInvokeClosure()
        }

        /**
         * Order matters: marshaller() and invoke() both index this array by position, so index N
         * must match the Nth constructor argument and the Nth write. Inserting a field means
         * shifting every later index in all three places.
         */
        private val RESPONSE_FIELDS =
            arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contestName", "contestName", null, true, null),
                ResponseField.forEnum(
                    "contestCategory",
                    "contestCategory",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("contestType", "contestType", null, false, null),
                ResponseField.forInt("contestSize", "contestSize", null, false, null),
                ResponseField.forInt("currentSize", "currentSize", null, false, null),
                ResponseField.forString("explanation", "explanation", null, true, null),
                ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
                ResponseField.forString(
                    "currentPrizeDisplayText",
                    "currentPrizeDisplayText",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("actualContestSize", "actualContestSize", null, true, null),
                ResponseField.forObject("entryFee", "entryFee", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("inviteCode", "inviteCode", null, false, null),
                ResponseField.forBoolean(
                    "isInfiniteEntry",
                    "isInfiniteEntry",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
                ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
                ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
                ResponseField.forString(
                    "prizeDisplayText",
                    "prizeDisplayText",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "numberOfWinners",
                    "numberOfWinners",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "winnerPercent",
                    "winnerPercent",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum("behaviour", "behaviour", null, true, null),
                ResponseField.forObject(
                    "invitationsInfo",
                    "invitationsInfo",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("isInvitationInfoNeeded", false))
                ),
                ResponseField.forObject(
                    "myNetworkInfo",
                    "myNetworkInfo",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("isNetworkInContestNeeded", false))
                ),
                ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
                ResponseField.forList("winnerBreakup", "winnerBreakup", mapOf(
                    "limit" to "1"), true, null),
                ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
                ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
                ResponseField.forObject("match", "match", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forString("site", "site", null, false, null),
                ResponseField.forList("myTeams", "myTeams", null, true, listOf(ResponseField.Condition.booleanCondition("isJoined", false))),
                ResponseField.forObject(
                    "effectiveEntryFee",
                    "effectiveEntryFee",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
                ResponseField.forBoolean("hasJoined", "hasJoined", null, true, listOf(ResponseField.Condition.booleanCondition("isJoined", false)))
            )

        /**
         * The query text is what the server sees; RESPONSE_FIELDS must list the same fields so
         * that reads line up. The text also selects isMultipleEntry twice, which GraphQL merges
         * into one field, so it still maps to a single entry.
         */
        private val FRAGMENT_DEFINITION =
            "fragment ContestItem on Contest {\n  __typename\n  contestName\n  contestCategory\n  contestType\n  contestSize\n  currentSize\n  explanation\n  currentPrizeAmount {\n    __typename\n    amount\n    code\n    symbol\n  }\n  currentPrizeDisplayText\n  actualContestSize\n  entryFee {\n    __typename\n    amount\n    symbol\n  }\n  id\n  inviteCode\n  isInfiniteEntry\n  isPartnerContest\n  isGuaranteed\n  isMultipleEntry\n  prizeDisplayText\n  numberOfWinners\n  winnerPercent\n  isMultipleEntry\n  behaviour\n  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n    __typename\n    channelName\n    channelUrl\n    invitationsCount\n    coverUrl\n    customType\n  }\n  myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  maxAllowedTeams\n  winnerBreakup(limit: 1) {\n    __typename\n    prizeDisplayText\n  }\n  prizeAmount {\n    __typename\n    amount\n    symbol\n  }\n  isFreeEntry\n  ... on Contest @include(if: \$isLoggedIn) {\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n  }\n  match {\n    __typename\n    id\n    status\n  }\n  tour {\n    __typename\n    id\n    name\n  }\n  site\n  ... on Contest @include(if: \$isJoined) {\n    joinedTeamsCount\n    hasJoined @include(if: \$isJoined)\n  }\n  myTeams @include(if: \$isJoined) {\n    __typename\n    id\n  }\n}"

        /**
         * Every field marked non-nullable in RESPONSE_FIELDS is read with !!, so a response
         * missing one of them throws a NullPointerException instead of producing a partial
         * ContestItem.
         */
        operator fun invoke(reader: ResponseReader): ContestItem {
            return ContestItem(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                reader.readString(RESPONSE_FIELDS[3])!!,
                reader.readInt(RESPONSE_FIELDS[4])!!.toInt(),
                reader.readInt(RESPONSE_FIELDS[5])!!.toInt(),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readObject(RESPONSE_FIELDS[7], ContestItemCompanionInvokeCurrentPrizeAmountClosure1x1),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readInt(RESPONSE_FIELDS[9])?.toInt(),
                reader.readObject(RESPONSE_FIELDS[10], ContestItemCompanionInvokeEntryFeeClosure1x1)!!,
                reader.readCustomType(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField) as String?,
                reader.readString(RESPONSE_FIELDS[12])!!,
                reader.readBoolean(RESPONSE_FIELDS[13])!!,
                reader.readBoolean(RESPONSE_FIELDS[14]),
                reader.readBoolean(RESPONSE_FIELDS[15])!!,
                reader.readBoolean(RESPONSE_FIELDS[16])!!,
                reader.readString(RESPONSE_FIELDS[17]),
                reader.readInt(RESPONSE_FIELDS[18])!!.toInt(),
                reader.readInt(RESPONSE_FIELDS[19])!!.toInt(),
                reader.readString(RESPONSE_FIELDS[20])?.let { Behaviour.safeValueOf(it) },
                reader.readObject(RESPONSE_FIELDS[21], ContestItemCompanionInvokeInvitationsInfoClosure1x1),
                reader.readObject(RESPONSE_FIELDS[22], ContestItemCompanionInvokeMyNetworkInfoClosure1x1),
                reader.readInt(RESPONSE_FIELDS[23])?.toInt(),
                reader.readList(RESPONSE_FIELDS[24], ContestItemCompanionInvokeWinnerBreakupClosure1x1)?.map { it!! },
                reader.readObject(RESPONSE_FIELDS[25], ContestItemCompanionInvokePrizeAmountClosure1x1)!!,
                reader.readBoolean(RESPONSE_FIELDS[26])!!,
                reader.readObject(RESPONSE_FIELDS[27], ContestItemCompanionInvokeMatchClosure1x1)!!,
                reader.readObject(RESPONSE_FIELDS[28], ContestItemCompanionInvokeTourClosure1x1)!!,
                reader.readString(RESPONSE_FIELDS[29])!!,
                reader.readList(RESPONSE_FIELDS[30], ContestItemCompanionInvokeMyTeamsClosure1x1)?.map { it!! },
                reader.readObject(RESPONSE_FIELDS[31], ContestItemCompanionInvokeEffectiveEntryFeeClosure1x1),
                reader.readInt(RESPONSE_FIELDS[32])?.toInt(),
                reader.readBoolean(RESPONSE_FIELDS[33])
            )
        }
    }
}
