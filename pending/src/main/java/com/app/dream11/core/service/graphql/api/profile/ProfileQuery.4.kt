package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatType

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "profileQuery"
    }

    val QUERY_DOCUMENT: String = ""
  }

  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; the list uses its own closure to marshal each
     * CommonStat.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
      writer.writeList(RESPONSE_FIELDS[2], commonStats, ProfileQueryCommonMatchesStatsMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )

      /**
       * Every field here is declared non-null, so a missing value throws at the !!. The list
       * itself and each of its entries must be present, because map { it!! } rejects null items.
       */
      operator fun invoke(reader: ResponseReader): CommonMatchesStats =
          CommonMatchesStats(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!,
          commonStats = reader.readList(RESPONSE_FIELDS[2], ProfileQueryCommonMatchesStatsCompanionInvokeCommonStatsClosure1x1)!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> {
        return ProfileQueryCommonMatchesStatsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], you)
      writer.writeString(RESPONSE_FIELDS[2], opp)
      writer.writeString(RESPONSE_FIELDS[3], statName)
      writer.writeString(RESPONSE_FIELDS[4], statType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], youDisplayName)
      writer.writeString(RESPONSE_FIELDS[6], oppDisplayName)
    }

    companion object {
      /**
       * Index positions are shared by invoke and marshaller; adding a field means appending it and
       * updating both sides.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      /**
       * Reads fields by the same indices the marshaller writes, so RESPONSE_FIELDS order must not
       * change. The five non-null fields use !! and throw if the response omits them. Only
       * youDisplayName and oppDisplayName, declared nullable in RESPONSE_FIELDS, may be absent.
       */
      operator fun invoke(reader: ResponseReader): CommonStat = CommonStat(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, you = reader.readString(RESPONSE_FIELDS[1])!!,
          opp = reader.readString(RESPONSE_FIELDS[2])!!, statName =
          reader.readString(RESPONSE_FIELDS[3])!!, statType =
          reader.readString(RESPONSE_FIELDS[4])!!.let { StatType.safeValueOf(it) },
          youDisplayName = reader.readString(RESPONSE_FIELDS[5]),
          oppDisplayName = reader.readString(RESPONSE_FIELDS[6]))

      fun Mapper(): ResponseFieldMapper<CommonStat> {
        return ProfileQueryCommonStatCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      /**
       * count is read as a Double, matching the Double field type declared at index 1, so whole
       * counts also arrive as fractional values.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers = CountOfFollowers(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, count =
          reader.readDouble(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> {
        return ProfileQueryCountOfFollowersCompanionMapperInlinedInvokeClosure()
      }
    }
  }
}
