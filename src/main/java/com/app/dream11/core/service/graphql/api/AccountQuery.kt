/*
 * Describes one GraphQL query that reads the me object (account balances, lists of balance
 * expirations, bonus data and two fields gated by a flag) and converts its JSON response into
 * nested immutable Kotlin objects and back. The query object supplies the minified document, its
 * name, its hash id and the single optional shouldShowIW variable, and the library then parses the
 * response through the mapper from responseFieldMapper. Parsing starts at Data.invoke, and each
 * nested companion's invoke reads its own fields through a ResponseReader using that class's
 * RESPONSE_FIELDS array. Each marshaller writes through the same arrays, so an index must mean the
 * same field in RESPONSE_FIELDS, in invoke and in marshaller. Required fields are unwrapped with
 * !!, so a null where the schema promises a value ends parsing with a NullPointerException.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.google.common.collect.ImmutableList
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

@Suppress("NAME_SHADOWING")
data class AccountQuery(
    val shouldShowIW: Input<Boolean> = Input.absent<Boolean>()
) : Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance and marked JVM transient, so Java serialization skips it. It is
   * also left out of equals and hashCode below, which compare only shouldShowIW.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, so callers may change it without affecting the query. An
    // absent Input adds no entry, which yields an empty map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent Input omits the key entirely rather than sending null, so the server falls back
      // to the document's declared default of true. An Input set explicitly to null is defined and
      // is sent as a null value.
      if (this@AccountQuery.shouldShowIW.defined) {
        result["shouldShowIW"] = this@AccountQuery.shouldShowIW.value
      }
      return result
    }

    // Serializes the same variable for the request body; it is handed the enclosing query so it
    // reads the current shouldShowIW rather than a copy.
    override fun marshaller(): InputFieldMarshaller =
        AccountQueryVariablesMarshallerInlinedInvokeClosure1x1(this@AccountQuery)
  }

  /**
   * Returns the document after QueryDocumentMinifier.minify, which is worked out once in the companion,
   * not the indented text written below.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single cached variables object, so repeated calls give the same instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call creates a new mapper; the library uses it to build Data from the response's data
   * section.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = AccountQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Identity mapping, because the query's declared data type and its wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Central parse path that the other three overloads reach. The library parser reads the envelope
   * and uses this query's mapper for the data part, so the scalar adapters given here govern any
   * custom scalar values.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
   * delegates to the source overload above.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT; call the two-argument form if custom scalar adapters are
   * registered.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Goes through the ByteString overload and then the source overload, in that order, with the
   * default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags match the three-argument form's parameter names: withQueryDocument is
   * false and autoPersistQueries is true. The body therefore carries the operation id without the
   * full document text.
   */
  override fun composeRequestBody(
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above but fixed to ScalarTypeAdapters.DEFAULT, so custom scalars
   * registered elsewhere are ignored here.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether the document text and the persisted-query data go into the
   * body, for example sending the document after a persisted-query miss.
   */
  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries,
      scalarTypeAdapters)

  /**
   * Overrides the data-class equality so the private variables object never takes part. Two
   * queries with equal Input wrappers are equal even though each holds its own variables instance.
   */
  override fun equals(other: Any?): Boolean = this === other ||
      other is AccountQuery && this.shouldShowIW == other.shouldShowIW

  /**
   * Kept consistent with equals: it hashes only the Input, so equal queries share a hash code.
   */
  override fun hashCode(): Int = shouldShowIW.hashCode()

  override fun toString(): String = "AccountQuery(shouldShowIW=$shouldShowIW)"

  /**
   * Fixed hash string sent in place of the document when persisted queries are on. It must be
   * regenerated whenever QUERY_DOCUMENT changes, or the server cannot match the two.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response tree. It holds only me, which is required, so a response without me
   * cannot build Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    /**
     * Writes me back under the same ResponseField that invoke reads it with, which lets cached or
     * stored data round-trip.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * Single-entry array; index 0 is me in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "me",
          fieldName = "me",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads me as a nested object, using the closure passed here as the object reader. A null
       * result fails at !!, and the cast narrows the returned value to Me.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject(RESPONSE_FIELDS[0],
            AccountQueryDataCompanionInvokeMeClosure1x1)!! as Me
        return Data(
          me = me
        )
      }

      /**
       * Returns a new mapper on each call; it is the Data counterpart of the per-type Mapper
       * functions below.
       */
      fun Mapper(): ResponseFieldMapper<Data> = AccountQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The default for __typename applies only when a Me is built by hand; invoke always passes the
   * value read from the response. canWithdrawInstantly and verified are nullable because the query
   * includes them only when shouldShowIW is true.
   */
  data class Me(
    val __typename: String = "User",
    val account: Account,
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus
  ) {
    /**
     * The five writes follow the RESPONSE_FIELDS order 0 to 4, and each index must match the field
     * read at that index in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawInstantly)
      // The enum goes out as its raw string, and a null status stays null, which matches the
      // optional enum field declared at index 3.
      writer.writeString(RESPONSE_FIELDS[3], verified?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], bonus.marshaller())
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
        ResponseField.forObject(
          responseName = "account",
          fieldName = "account",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "canWithdrawInstantly",
          fieldName = "canWithdrawInstantly",
          arguments = null,
          optional = true,
          conditions = ImmutableList.of(ResponseField.Condition.booleanCondition("shouldShowIW",
              false))
        ),
        ResponseField.forEnum(
          responseName = "verified",
          fieldName = "verified",
          arguments = null,
          optional = true,
          conditions = ImmutableList.of(ResponseField.Condition.booleanCondition("shouldShowIW",
              false))
        ),
        ResponseField.forObject(
          responseName = "bonus",
          fieldName = "bonus",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads fields in array order. The three required ones use !!, while the two conditional
       * ones may come back null when the server omits them.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val account = reader.readObject(RESPONSE_FIELDS[1],
            AccountQueryMeCompanionInvokeAccountClosure1x1)!! as Account
        // Left nullable with no !!, since a skipped or null field must not fail parsing.
        val canWithdrawInstantly = reader.readBoolean(RESPONSE_FIELDS[2])
        // The enum arrives as a string and is converted through
        // VerificationStatus.Companion.safeValueOf only when it is non-null. A missing value
        // therefore stays null without calling the converter.
        val verified = reader.readString(RESPONSE_FIELDS[3])?.let {
            VerificationStatus.Companion.safeValueOf(it) }
        // Me.RESPONSE_FIELDS[4] names the same array as the unqualified form used on the lines
        // above; it is the bonus object.
        val bonus = reader.readObject(Me.RESPONSE_FIELDS[4],
            AccountQueryMeCompanionInvokeBonusClosure1x1)!! as Bonus
        return Me(
          __typename = __typename,
          account = account,
          canWithdrawInstantly = canWithdrawInstantly,
          verified = verified,
          bonus = bonus
        )
      }

      /**
       * Builds a mapper for Me on each call, for callers that read this type on its own.
       */
      fun Mapper(): ResponseFieldMapper<Me> = AccountQueryMeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Every member is required. The two lists can be empty, but neither the lists nor their elements
   * may be null.
   */
  data class Account(
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration>,
    val depositExpirations: List<DepositExpiration>
  ) {
    /**
     * Six balance objects are written as nested objects at indices 1 to 6, and the two lists at 7
     * and 8 each get their own item writer closure.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], totalBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], depositedBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], winningBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], cashBonus.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], blockedCashBonus.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], blockedWinnings.marshaller())
      // The writer closure decides how each CashBonusExpiration element is written, and it must
      // produce output the list reader at index 7 can read back.
      writer.writeList(RESPONSE_FIELDS[7], cashBonusExpiration, AccountQueryAccountMarshallerClosure1x1)
      writer.writeList(RESPONSE_FIELDS[8], depositExpirations, AccountQueryAccountMarshallerClosure1x2)
    }

    companion object {
      /**
       * Nine fields in all; each of the indices 1 to 6 names a different balance object with the
       * same Currency shape, so swapping two entries would quietly swap balances.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "totalBalance",
          fieldName = "totalBalance",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "depositedBalance",
          fieldName = "depositedBalance",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "winningBalance",
          fieldName = "winningBalance",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "cashBonus",
          fieldName = "cashBonus",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "blockedCashBonus",
          fieldName = "blockedCashBonus",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "blockedWinnings",
          fieldName = "blockedWinnings",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "cashBonusExpiration",
          fieldName = "cashBonusExpiration",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "depositExpirations",
          fieldName = "depositExpirations",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Each balance object is read with its own closure and cast to its own class, so objects of
       * the same shape never mix up.
       */
      operator fun invoke(reader: ResponseReader): Account {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalBalance = reader.readObject(RESPONSE_FIELDS[1],
            AccountQueryAccountCompanionInvokeTotalBalanceClosure1x1)!! as TotalBalance
        val depositedBalance = reader.readObject(RESPONSE_FIELDS[2],
            AccountQueryAccountCompanionInvokeDepositedBalanceClosure1x1)!! as DepositedBalance
        val winningBalance = reader.readObject(RESPONSE_FIELDS[3],
            AccountQueryAccountCompanionInvokeWinningBalanceClosure1x1)!! as WinningBalance
        val cashBonus = reader.readObject(RESPONSE_FIELDS[4],
            AccountQueryAccountCompanionInvokeCashBonusClosure1x1)!! as CashBonus
        val blockedCashBonus = reader.readObject(RESPONSE_FIELDS[5],
            AccountQueryAccountCompanionInvokeBlockedCashBonusClosure1x1)!! as BlockedCashBonus
        val blockedWinnings = reader.readObject(RESPONSE_FIELDS[6],
            AccountQueryAccountCompanionInvokeBlockedWinningsClosure1x1)!! as BlockedWinnings
        // The list itself must be present (outer !!), and map { it!! } turns the reader's nullable
        // elements into non-null ones. An empty JSON array yields an empty list, and a null
        // element throws.
        val cashBonusExpiration = reader.readList(RESPONSE_FIELDS[7],
            AccountQueryAccountCompanionInvokeCashBonusExpirationClosure1x1)!!.map { it!! }
        // Same rule as the list above; its elements become DepositExpiration values holding
        // Amount1.
        val depositExpirations = reader.readList(RESPONSE_FIELDS[8],
            AccountQueryAccountCompanionInvokeDepositExpirationsClosure1x1)!!.map { it!! }
        return Account(
          __typename = __typename,
          totalBalance = totalBalance,
          depositedBalance = depositedBalance,
          winningBalance = winningBalance,
          cashBonus = cashBonus,
          blockedCashBonus = blockedCashBonus,
          blockedWinnings = blockedWinnings,
          cashBonusExpiration = cashBonusExpiration,
          depositExpirations = depositExpirations
        )
      }

      /**
       * Builds a mapper for Account on each call.
       */
      fun Mapper(): ResponseFieldMapper<Account> = AccountQueryAccountCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One of six classes with the same Currency shape: __typename, a Double amount and a String
   * symbol, all required.
   */
  data class TotalBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    /**
     * Writes amount as a Double, so the value is stored in binary floating point and a decimal
     * value from the response may not be exact.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * amount and symbol both go through !!, so a balance missing either field fails the whole
       * response.
       */
      operator fun invoke(reader: ResponseReader): TotalBalance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return TotalBalance(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<TotalBalance> = AccountQueryTotalBalanceCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same Currency shape as TotalBalance, but a separate type tied to the depositedBalance field at
   * index 2 of Account.
   */
  data class DepositedBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads __typename, amount and symbol in that order, matching indices 0 to 2 of this class's
       * array.
       */
      operator fun invoke(reader: ResponseReader): DepositedBalance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return DepositedBalance(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<DepositedBalance> = AccountQueryDepositedBalanceCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Separate Currency type for the winningBalance field at index 3 of Account.
   */
  data class WinningBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * All three fields are required; a null anywhere throws at !!.
       */
      operator fun invoke(reader: ResponseReader): WinningBalance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return WinningBalance(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<WinningBalance> = AccountQueryWinningBalanceCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Separate Currency type for the cashBonus field at index 4 of Account.
   */
  data class CashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): CashBonus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return CashBonus(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<CashBonus> = AccountQueryCashBonusCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Separate Currency type for the blockedCashBonus field at index 5 of Account.
   */
  data class BlockedCashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): BlockedCashBonus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return BlockedCashBonus(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = AccountQueryBlockedCashBonusCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Separate Currency type for the blockedWinnings field at index 6 of Account, the last object
   * before the two lists.
   */
  data class BlockedWinnings(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "symbol",
          fieldName = "symbol",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): BlockedWinnings {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return BlockedWinnings(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockedWinnings> = AccountQueryBlockedWinningsCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One element of Account.cashBonusExpiration. It holds a nested Amount that carries only a
   * number and no symbol.
   */
  data class CashBonusExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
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
        ResponseField.forObject(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads the nested amount object through its own closure and requires it to be present.
       */
      operator fun invoke(reader: ResponseReader): CashBonusExpiration {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject(RESPONSE_FIELDS[1],
            AccountQueryCashBonusExpirationCompanionInvokeAmountClosure1x1)!! as Amount
        return CashBonusExpiration(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = AccountQueryCashBonusExpirationCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Currency shape reduced to __typename and amount, matching the selection under
   * cashBonusExpiration in the document.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Returns an Amount only when both fields are present; a null amount throws at !!.
       */
      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return Amount(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> = AccountQueryAmountCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One element of Account.depositExpirations. Its amount is typed Amount1 rather than Amount, so
   * each expiration list keeps its own nested class.
   */
  data class DepositExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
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
        ResponseField.forObject(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads the nested amount with a closure different from CashBonusExpiration's and casts the
       * result to Amount1.
       */
      operator fun invoke(reader: ResponseReader): DepositExpiration {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject(RESPONSE_FIELDS[1],
            AccountQueryDepositExpirationCompanionInvokeAmountClosure1x1)!! as Amount1
        return DepositExpiration(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<DepositExpiration> = AccountQueryDepositExpirationCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same fields as Amount but a separate type for the depositExpirations path; changing one does
   * not affect the other.
   */
  data class Amount1(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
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
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * The Double must be present, so a null amount inside a deposit expiration throws.
       */
      operator fun invoke(reader: ResponseReader): Amount1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return Amount1(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount1> = AccountQueryAmount1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds only maxBonusPercentage, read as a required Double.
   */
  data class Bonus(
    val __typename: String = "Bonus",
    val maxBonusPercentage: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], maxBonusPercentage)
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
        ResponseField.forDouble(
          responseName = "maxBonusPercentage",
          fieldName = "maxBonusPercentage",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Required like every other field in this class; a missing percentage fails parsing of the
       * whole Me object.
       */
      operator fun invoke(reader: ResponseReader): Bonus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val maxBonusPercentage = reader.readDouble(RESPONSE_FIELDS[1])!!
        return Bonus(
          __typename = __typename,
          maxBonusPercentage = maxBonusPercentage
        )
      }

      fun Mapper(): ResponseFieldMapper<Bonus> = AccountQueryBonusCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Shared constants read by queryDocument, name and operationId; all instances of the query
   * return these same values.
   */
  companion object {
    const val OPERATION_ID: String =
        "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

    /**
     * Built once when the companion is first loaded. trimMargin strips the leading bars and ${'$'}
     * writes a literal dollar sign into the raw string, then the minifier condenses the result.
     * The selection set here must stay in step with every RESPONSE_FIELDS array above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Account(${'$'}shouldShowIW: Boolean = true) {
      |  me {
      |    __typename
      |    account {
      |      __typename
      |      totalBalance {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      depositedBalance {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      winningBalance {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      cashBonus {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      blockedCashBonus {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      blockedWinnings {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      cashBonusExpiration {
      |        __typename
      |        amount {
      |          __typename
      |          amount
      |        }
      |      }
      |      depositExpirations {
      |        __typename
      |        amount {
      |          __typename
      |          amount
      |        }
      |      }
      |    }
      |    canWithdrawInstantly @include(if:${'$'}shouldShowIW)
      |    verified @include(if:${'$'}shouldShowIW)
      |    bonus {
      |      __typename
      |      maxBonusPercentage
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here, Account, must match the operation name declared inside
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Account"
    }
  }
}
